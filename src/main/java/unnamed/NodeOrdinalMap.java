/*
 * Holds the table mapping each MethodToInvoke constant to the case number Node.dynamicMethod
 * switches on.
 */
package unnamed;

final class NodeOrdinalMap {
    /**
     * Indexed by MethodToInvoke constant minus one. Slots left 0 fall to default and throw.
     */
    static final int[] SWITCH_MAP = new int[AbstractMessage.MethodToInvoke.values().length];

    static {
        // Each number must match the case in Node.dynamicMethod that serves that request; changing
        // only one side routes requests to the wrong branch.
        SWITCH_MAP[AbstractMessage.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        SWITCH_MAP[AbstractMessage.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 2;
        SWITCH_MAP[AbstractMessage.MethodToInvoke.MAKE_IMMUTABLE - 1] = 3;
        SWITCH_MAP[AbstractMessage.MethodToInvoke.NEW_BUILDER - 1] = 4;
        SWITCH_MAP[AbstractMessage.MethodToInvoke.VISIT - 1] = 5;
        SWITCH_MAP[AbstractMessage.MethodToInvoke.MERGE_FROM_STREAM - 1] = 6;
        SWITCH_MAP[AbstractMessage.MethodToInvoke.GET_DEFAULT_INSTANCE_OF_TYPE - 1] = 7;
        SWITCH_MAP[AbstractMessage.MethodToInvoke.GET_PARSER - 1] = 8;
        SWITCH_MAP[AbstractMessage.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 9;
        SWITCH_MAP[AbstractMessage.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 10;
    }

    /**
     * Package-private; only the static table is used.
     */
    NodeOrdinalMap() {
    }
}
