package unnamed;

final class LabelOrdinalMap {
    /**
     * Indexed by dba.g constant minus one. Unset slots stay 0 and hit default.
     */
    static final int[] SWITCH_MAP = new int[dba.g.a().length];

    static {
        SWITCH_MAP[dba.g.g - 1] = 1;
        SWITCH_MAP[dba.g.a - 1] = 2;
        SWITCH_MAP[dba.g.f - 1] = 3;
        SWITCH_MAP[dba.g.h - 1] = 4;
        SWITCH_MAP[dba.g.b - 1] = 5;
        SWITCH_MAP[dba.g.e - 1] = 6;
        SWITCH_MAP[dba.g.i - 1] = 7;
        SWITCH_MAP[dba.g.j - 1] = 8;
        SWITCH_MAP[dba.g.c - 1] = 9;
        SWITCH_MAP[dba.g.d - 1] = 10;
    }

    LabelOrdinalMap() {
    }
}
