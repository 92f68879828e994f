/*
 * Fills the lookup table that Snapshot and SnapshotEntry use in dynamicMethod to turn a
 * MethodToInvoke constant into a case number from 1 to 10. A constant's slot is that constant
 * minus one. Each assignment has its own try block, so a constant missing at run time raises
 * NoSuchFieldError only for its own slot, which stays 0 while the other slots are still filled. A
 * slot left at 0 matches no case and makes dynamicMethod throw UnsupportedOperationException.
 */
package unnamed;

final class SnapshotSwitchMap {
    /**
     * Sized to the number of MethodToInvoke values, and every slot starts at 0 until the static
     * block below fills it.
     */
    static final int[] ordinalMap = new int[AbstractMessage.MethodToInvoke.values().length];

    static {
        try {
            ordinalMap[AbstractMessage.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[AbstractMessage.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 2;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[AbstractMessage.MethodToInvoke.MAKE_IMMUTABLE - 1] = 3;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[AbstractMessage.MethodToInvoke.NEW_BUILDER - 1] = 4;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[AbstractMessage.MethodToInvoke.VISIT - 1] = 5;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[AbstractMessage.MethodToInvoke.MERGE_FROM_STREAM - 1] = 6;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[AbstractMessage.MethodToInvoke.GET_DEFAULT_INSTANCE_OF_TYPE - 1] = 7;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[AbstractMessage.MethodToInvoke.GET_PARSER - 1] = 8;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[AbstractMessage.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 9;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[AbstractMessage.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 10;
        } catch (final NoSuchFieldError ignored) {
        }
    }
}
