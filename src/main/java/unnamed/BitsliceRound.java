/*
 * Applies a long, fixed Boolean network to the fields of a shared CipherState. It uses only AND,
 * OR, XOR, AND-NOT and NOT, so each bit position of every field is computed on its own, with no
 * carries or shifts between positions. BitsliceRound keeps the state given to its constructor, and
 * permute, its BlockTransform entry point, rewrites that state in place. Most fields act both as
 * inputs and as scratch: a field's incoming value is read, the field is then reused for an
 * intermediate, and other fields take results by XOR. Because of this reuse the statements must
 * run in exactly the written order, and each call starts from whatever the previous call left in
 * the state.
 */
package unnamed;

/**
 * Holds no data of its own apart from the reference to the shared state, so every effect of a call
 * lands in that CipherState object.
 */
final class BitsliceRound implements BlockTransform {

	/**
	 * This is the same object passed to the constructor and is not a copy. Any other holder of it
	 * sees every change permute makes, and any change they make feeds into the next call.
	 */
	private CipherState state;
	
	/**
	 * Stores the argument without a check. A null state is accepted here and fails with a
	 * NullPointerException only at the first field access inside permute.
	 */
	BitsliceRound(CipherState s) {
		state = s;
	}
	
	/**
	 * Runs one straight-line pass with no branches or loops, so no control flow depends on the
	 * field values. The statement order carries meaning: many statements read a field just before
	 * a later statement overwrites it, so moving any statement changes which value it sees.
	 */
	@Override
	public final void permute(byte[] plaintext, byte[] ciphertext) {
		// Bitsliced implementation
		state.x91 ^= state.x95; state.x91 &= ~state.x121; state.x91 ^= state.x28; state.x66 ^= state.x91;
		// x66 = x123 & ~x66 uses the incoming x123 just before the next statements reassign it.
		// After the XOR with x177, x66 is folded into x46, and the updated x46, not the incoming
		// one, drives the rest of this block. For one bit: x123=1, x66=0 and x177=0 give x66=1, so
		// that bit of x46 flips.
		state.x66 = state.x123 & ~state.x66; state.x66 ^= state.x177; state.x46 ^= state.x66; state.x66 = state.x46 & ~state.x164;
		// x177 is overwritten here after its incoming value was used once in the step above. From
		// here on x38, x46, x164 and x76 are the main operands for a long run of terms.
		state.x177 = state.x38 & state.x66; state.x123 = state.x38 & ~state.x46; state.x91 = state.x38 & state.x46;
		// x95 = x164 & ~x28 with x28 = x46 & x164 reduces to x164 & ~x46. For example, x46=0 and
		// x164=1 give x28=0 and x95=1, while x46=1 and x164=1 give x28=1 and x95=0.
		state.x28 = state.x46 & state.x164; state.x95 = state.x164 & ~state.x28; state.x131 ^= state.x28;
		// x33 takes x76 & x91 before x91 is widened by OR with x76. Swapping these two statements
		// would make x33 equal x76 & (x91 | x76), which is just x76.
		state.x91 ^= state.x28; state.x33 = state.x76 & state.x91; state.x91 |= state.x76;
		state.x185 = state.x38 & state.x28; state.x185 ^= state.x46; state.x185 |= state.x76; state.x173 ^= state.x28;
		// x74 and x85 both start from x173 after its XOR with x28, plus x76, and each then takes
		// x131 by XOR; x85 ends as (x173 | x76) ^ x131.
		state.x74 = state.x76 & state.x173; state.x74 ^= state.x131; state.x85 = state.x173 | state.x76;
		state.x85 ^= state.x131; state.x58 ^= state.x46; state.x58 &= state.x76; state.x58 ^= state.x173;
		// x58 is cleared in every bit where x30 is set. x173 is reused as a temporary holding x46
		// | x164, and the next several terms read it.
		state.x58 &= ~state.x30; state.x173 = state.x46 | state.x164; state.x131 = state.x38 & ~state.x173;
		state.x131 ^= state.x164; state.x131 &= state.x76; state.x187 = state.x38 & state.x173; state.x187 ^= state.x95;
		state.x94 = state.x76 | state.x187; state.x94 ^= state.x119; state.x131 ^= state.x187;
		// x173 &= ~x164 applied to x46 | x164 leaves x46 & ~x164. For example, x46=1 and x164=1
		// give 0, while x46=1 and x164=0 give 1.
		state.x131 &= ~state.x30; state.x187 = state.x38 & state.x173; state.x173 &= ~state.x164;
		state.x187 ^= state.x173; state.x187 |= state.x76; state.x119 = state.x38 & ~state.x173;
		// x99 is the mirror term, x164 & ~x46, and it is folded into x6 before x6 serves as an
		// operand.
		state.x119 ^= state.x66; state.x119 &= ~state.x76; state.x99 = state.x164 & ~state.x46;
		state.x6 ^= state.x99; state.x73 = state.x6 & ~state.x76; state.x73 ^= state.x123;
		state.x73 |= state.x30; state.x73 ^= state.x94; state.x94 = state.x6 & ~state.x76;
		state.x94 ^= state.x46; state.x94 |= state.x30; state.x123 = state.x38 & state.x99;
		// x173 is reassigned to x46 ^ x164, the third distinct value this field holds in this
		// block, so every earlier reader of x173 must stay above this point.
		state.x123 ^= state.x173; state.x119 ^= state.x123; state.x119 |= state.x30; state.x173 = state.x46 ^ state.x164;
		state.x177 ^= state.x173; state.x185 ^= state.x177; state.x58 ^= state.x185; state.x185 = state.x38 & ~state.x173;
		state.x185 ^= state.x95; state.x187 ^= state.x185; state.x119 ^= state.x187; state.x187 = state.x38 & ~state.x173;
		state.x187 ^= state.x66; state.x187 &= state.x76; state.x187 ^= state.x6; state.x187 &= ~state.x30;
		// x187 = x54 & ~x187 keeps only the bits where x54 is set and the accumulated x187 is
		// clear. x74 is then rebuilt from x38, x173, x66, x76 and x28.
		state.x187 ^= state.x74; state.x187 = state.x54 & ~state.x187; state.x74 = state.x38 & state.x173; state.x74 ^= state.x66;
		state.x74 &= ~state.x76; state.x74 ^= state.x28; state.x74 &= ~state.x30; state.x74 ^= state.x85;
		// The x74 result is XORed into x129. The updated x129 then masks a series of fields (x143,
		// x52, x49, x60, x128, x150, x65, x146) by AND, AND-NOT or OR, each right before that
		// field is mixed with its partners.
		state.x74 &= state.x54; state.x74 ^= state.x119; state.x129 ^= state.x74; state.x143 &= state.x129;
		state.x143 ^= state.x52; state.x52 = state.x129 & state.x126; state.x52 ^= state.x90; state.x49 &= state.x129;
		state.x49 ^= state.x8; state.x49 &= state.x161; state.x60 |= state.x129; state.x60 ^= state.x126;
		// The updated x49 pairs with x64 to give every two-input combination: x60 = x49 & x64, x8
		// = x49 & ~x64, x74 = x49 ^ x64, x119 = x49 | x64, and x85 = x64 & ~x49. x126 = x64 & ~x60
		// also reduces to x64 & ~x49. The earlier x60 is folded into x49 before being replaced.
		state.x49 ^= state.x60; state.x49 ^= state.x38; state.x60 = state.x49 & state.x64; state.x126 = state.x64 & ~state.x60;
		state.x8 = state.x49 & ~state.x64; state.x90 = state.x14 & state.x49; state.x74 = state.x49 ^ state.x64;
		// x128 = x129 & ~x128 reads the incoming x128 once. The chain then takes x3, keeps bits
		// where x161 is set and the chain is clear, adds x143, and finally goes into x24.
		state.x119 = state.x64 | state.x49; state.x85 = state.x64 & ~state.x49; state.x128 = state.x129 & ~state.x128;
		state.x128 ^= state.x3; state.x128 = state.x161 & ~state.x128; state.x128 ^= state.x143; state.x24 ^= state.x128;
		// (x24 | x86) ^ x86 equals x24 & ~x86. For example, x24=1 and x86=0 give 1, while x24=1
		// and x86=1 give 0. x143 is overwritten with ~x24 only after its earlier value was
		// consumed above.
		state.x128 = state.x24 | state.x86; state.x128 ^= state.x86; state.x128 &= ~state.x44; state.x143 = ~state.x24;
		// x66 now holds x86 ^ x24, and its earlier meaning no longer applies from here on.
		state.x3 = state.x86 & ~state.x24; state.x3 |= state.x44; state.x66 = state.x86 ^ state.x24;
		// x150 and x146 follow the same shape as the x128 chain: AND with x129, XOR a partner,
		// keep the bits where x161 is set and the chain is clear, XOR another term, then XOR the
		// result into a target field (x93, then x42).
		state.x6 = state.x66 & state.x44; state.x185 = state.x24 | state.x86; state.x150 &= state.x129;
		state.x150 ^= state.x168; state.x150 = state.x161 & ~state.x150; state.x65 = state.x129 & ~state.x65; state.x65 ^= state.x17;
		// x150 and x65 both receive x93 & ~x122, computed from the freshly updated x93.
		state.x150 ^= state.x65; state.x93 ^= state.x150; state.x150 = state.x93 & ~state.x122; state.x65 = state.x93 & ~state.x122;
		state.x146 &= state.x129; state.x146 ^= state.x165; state.x146 = state.x161 & ~state.x146; state.x146 ^= state.x52; state.x42 ^= state.x146;
		// x52 is set to ~x42 after its older value was used to build x146. x165 is rebuilt from
		// x38, x173, x164, x76 and x123, then flows through x131 and x187 into x121.
		state.x146 = state.x124 & ~state.x42; state.x52 = ~state.x42; state.x165 = state.x38 & ~state.x173; state.x165 ^= state.x164;
		state.x165 |= state.x76; state.x165 ^= state.x123; state.x131 ^= state.x165; state.x187 ^= state.x131; state.x121 ^= state.x187;
		// The updated x121 now acts as a selector. Many terms take the form (x121 | a) ^ b or a &
		// ~x121, and are then masked by x97 and combined with x83.
		state.x183 &= ~state.x121; state.x183 ^= state.x179; state.x179 = state.x121 | state.x88; state.x179 ^= state.x125;
		state.x179 = state.x97 & ~state.x179; state.x179 = state.x0 ^ state.x179; state.x179 |= state.x83;
		state.x96 &= ~state.x121; state.x96 ^= state.x138; state.x96 = state.x97 & ~state.x96;
		state.x142 = state.x121 & ~state.x142; state.x142 ^= state.x163; state.x138 = state.x88 & ~state.x121;
		state.x138 ^= state.x163; state.x92 = state.x121 | state.x92; state.x92 ^= state.x180; state.x92 = state.x97 & ~state.x92;
		state.x92 ^= state.x142; state.x48 = state.x121 | state.x48; state.x48 ^= state.x43; state.x48 &= state.x97; state.x48 ^= state.x138;
		// x132 takes the x48 chain by XOR. It is then combined with x49, x60, x64, x119, x85, x8
		// and x14 to refill x48, x92, x138, x43, x142, x90, x180, x163, x0, x125, x187, x131,
		// x126, x119 and x60.
		state.x48 |= state.x83; state.x48 ^= state.x92; state.x132 ^= state.x48; state.x48 = state.x132 & ~state.x49;
		state.x48 = state.x85 ^ state.x48; state.x48 = state.x14 & state.x48; state.x92 = state.x132 & ~state.x49;
		state.x92 = state.x49 ^ state.x92; state.x48 ^= state.x92; state.x138 = state.x132 & state.x60;
		state.x138 = state.x74 ^ state.x138; state.x90 ^= state.x138; state.x43 = state.x132 & ~state.x60;
		state.x142 = state.x43 & ~state.x14; state.x142 = state.x138 ^ state.x142; state.x43 |= state.x14;
		// x119 ^ (x132 & ~x119) equals x119 | x132. For example, x119=0 and x132=1 give 1, and
		// x119=1 gives 1 whatever x132 is.
		state.x43 = state.x92 ^ state.x43; state.x92 = state.x132 & ~state.x119; state.x92 = state.x119 ^ state.x92;
		state.x92 |= state.x14; state.x138 = state.x132 & state.x119; state.x138 = state.x8 ^ state.x138;
		state.x180 = state.x132 & state.x49; state.x180 = state.x74 ^ state.x180; state.x74 = state.x132 & ~state.x64;
		state.x74 = state.x64 ^ state.x74; state.x163 = state.x132 & ~state.x64; state.x163 &= ~state.x14;
		// x74 is reassigned to x132 & x60 while x60 still holds x49 & x64. x60 itself is replaced
		// only after its last read as an operand a few statements below.
		state.x163 = state.x74 ^ state.x163; state.x74 = state.x132 & state.x60; state.x0 = state.x132 & state.x85;
		state.x0 = state.x64 ^ state.x0; state.x125 = state.x132 & ~state.x60; state.x125 = state.x85 ^ state.x125;
		state.x187 = state.x132 & state.x8; state.x131 = state.x132 & state.x64; state.x131 = state.x8 ^ state.x131;
		state.x131 &= ~state.x14; state.x131 = state.x180 ^ state.x131; state.x180 = state.x49 ^ state.x132;
		state.x180 ^= state.x14; state.x126 ^= state.x132; state.x126 = state.x14 & ~state.x126; state.x126 = state.x74 ^ state.x126;
		state.x119 = state.x132 & ~state.x119; state.x119 = state.x14 | state.x119; state.x119 = state.x0 ^ state.x119;
		// This reads x60 and overwrites it in the same run, giving ((x132 & x60) ^ x64) & x14 ^
		// x74.
		state.x60 = state.x132 & state.x60; state.x60 = state.x64 ^ state.x60; state.x60 = state.x14 & state.x60;
		// x88 takes x121 by XOR and is folded into x96 before being reused as a temporary.
		state.x60 = state.x74 ^ state.x60; state.x88 ^= state.x121; state.x96 ^= state.x88; state.x88 = state.x121 | state.x181;
		state.x88 = state.x18 ^ state.x88; state.x141 ^= state.x88; state.x141 &= ~state.x83; state.x88 = state.x182 & ~state.x121;
		// x164, a heavy operand in the first block, is updated here, and x88 then holds its
		// complement. Terms built earlier from x164, such as x173, keep the old value.
		state.x88 = state.x184 ^ state.x88; state.x164 ^= state.x88; state.x88 = ~state.x164; state.x18 = state.x87 & state.x121;
		// After x34 takes x18, x34 and x124 give their combinations: x18 = x34 & ~x124, x0 = x124
		// & ~x34, x8 = x34 & x124, x165 = x124 & ~x34, x123 = x34 ^ x124. x177 = (x34 | x124) &
		// ~x124 equals x18 here.
		state.x18 = state.x57 ^ state.x18; state.x34 ^= state.x18; state.x18 = state.x34 & ~state.x124; state.x0 = state.x124 & ~state.x34;
		state.x8 = state.x34 & state.x124; state.x165 = state.x124 & ~state.x8; state.x123 = state.x34 ^ state.x124; state.x17 = state.x123 & state.x42;
		state.x168 = ~state.x34; state.x95 = state.x34 | state.x124; state.x177 = state.x95 & ~state.x124; state.x157 = state.x121 | state.x157;
		state.x157 = state.x114 ^ state.x157; state.x157 &= state.x97; state.x182 = state.x121 & ~state.x182; state.x182 = state.x184 ^ state.x182;
		// x108 takes x182 by XOR, and only then is x182 reused as x108 & x122.
		state.x108 ^= state.x182; state.x182 = state.x108 & state.x122; state.x184 = state.x108 & ~state.x93; state.x166 = state.x121 | state.x166;
		// x144, then x141, then x20 form a cascade of XORs, so x20 receives x166 ^ x144 ^ x141
		// layered in this order.
		state.x166 = state.x162 ^ state.x166; state.x144 ^= state.x166; state.x141 ^= state.x144; state.x20 ^= state.x141; state.x19 &= state.x121;
		state.x19 = state.x181 ^ state.x19; state.x19 = state.x97 & ~state.x19; state.x19 = state.x183 ^ state.x19; state.x19 &= ~state.x83;
		// x135 takes the x19 chain, and x19 is immediately reused as x135 & x24.
		state.x19 = state.x96 ^ state.x19; state.x135 ^= state.x19; state.x19 = state.x135 & state.x24; state.x162 &= ~state.x121;
		// x179 takes x157 and then x46 by XOR. Here x46 still holds the value from the first
		// block, because x46 is only reassigned a few statements below.
		state.x162 = state.x70 ^ state.x162; state.x157 ^= state.x162; state.x179 ^= state.x157; state.x179 ^= state.x46; state.x157 = state.x179 | state.x44;
		state.x162 = state.x179 & state.x44; state.x70 = ~state.x179; state.x87 = state.x121 | state.x87; state.x87 = state.x57 ^ state.x87;
		// x149 takes x87, and x87 then holds ~x149. x173 still holds x46 ^ x164, computed before
		// x164 was updated, so this term uses the old x164.
		state.x149 ^= state.x87; state.x87 = ~state.x149; state.x173 = state.x38 & state.x173; state.x173 = state.x99 ^ state.x173;
		// x46 = x38 & ~x46 consumes x46 and then XORs with x28, which still holds x46 & x164 from
		// the first block.
		state.x173 = state.x76 & state.x173; state.x46 = state.x38 & ~state.x46; state.x46 = state.x28 ^ state.x46; state.x173 = state.x46 ^ state.x173;
		// x173 keeps the bits where x54 is set and the chain is clear, takes x58, and goes into
		// x9. The updated x9 then pairs with x89, x115, x112, x134 and x63.
		state.x173 = state.x30 | state.x173; state.x33 = state.x46 ^ state.x33; state.x173 = state.x33 ^ state.x173; state.x173 = state.x54 & ~state.x173;
		state.x173 = state.x58 ^ state.x173; state.x9 ^= state.x173; state.x173 = state.x9 | state.x89; state.x58 = state.x115 | state.x173;
		state.x58 = state.x9 ^ state.x58; state.x33 = state.x173 & state.x112; state.x173 = state.x112 & ~state.x173; state.x173 = state.x58 ^ state.x173;
		// x58 = x89 & ~x9, and x28 = x89 & ~x58 reduces to x89 & x9. For example, x89=1 and x9=1
		// give x58=0 and x28=1.
		state.x58 = state.x89 & ~state.x9; state.x28 = state.x89 & ~state.x58; state.x133 ^= state.x58; state.x133 &= ~state.x112;
		state.x133 = state.x158 ^ state.x133; state.x118 ^= state.x58; state.x38 = state.x9 & ~state.x89; state.x76 = state.x112 & ~state.x38;
		state.x76 = state.x118 ^ state.x76; state.x35 ^= state.x76; state.x153 ^= state.x38; state.x153 = state.x112 & ~state.x153;
		// x28 = x89 | x38, where x38 = x9 & ~x89, reduces to x89 | x9. For example, x89=0 and x9=1
		// give x38=1 and x28=1.
		state.x153 = state.x28 ^ state.x153; state.x153 = state.x134 & ~state.x153; state.x28 = state.x89 | state.x38;
		// x76 ^ (x76 & ~x115) reduces to x76 & x115, with x76 = x9 ^ x89.
		state.x76 = state.x9 ^ state.x89; state.x118 = state.x76 & ~state.x115; state.x118 = state.x76 ^ state.x118;
		state.x118 &= state.x112; state.x118 = state.x158 ^ state.x118; state.x118 = state.x134 & ~state.x118; state.x118 = state.x173 ^ state.x118;
		state.x118 = state.x63 | state.x118; state.x109 ^= state.x76; state.x173 = state.x109 & ~state.x112; state.x173 = state.x109 ^ state.x173;
		state.x158 = state.x109 & state.x112; state.x109 = state.x112 & ~state.x109; state.x109 = state.x58 ^ state.x109;
		state.x58 = state.x115 | state.x76; state.x58 = state.x38 ^ state.x58; state.x58 = state.x112 & ~state.x58;
		state.x38 = state.x76 ^ state.x115; state.x33 = state.x38 ^ state.x33; state.x153 = state.x33 ^ state.x153; state.x118 = state.x153 ^ state.x118;
		// x26 takes x118, and x26 then combines with x135, x95, x18, x34, x124, x165, x123 and x8
		// to build many terms that x42 gates.
		state.x26 ^= state.x118; state.x118 = state.x135 & ~state.x26; state.x33 = state.x26 & state.x95; state.x38 = state.x26 & state.x18;
		state.x38 = state.x177 ^ state.x38; state.x99 = state.x26 & state.x34; state.x99 = state.x123 ^ state.x99; state.x99 &= state.x42;
		state.x57 = state.x26 ^ state.x135; state.x96 = state.x26 & state.x124; state.x96 = state.x34 ^ state.x96; state.x183 = state.x96 & ~state.x42;
		state.x181 = state.x26 & ~state.x34; state.x181 = state.x18 ^ state.x181; state.x181 &= ~state.x42; state.x177 = state.x26 & ~state.x177;
		state.x177 = state.x0 ^ state.x177; state.x177 &= ~state.x42; state.x18 = state.x26 & ~state.x8; state.x18 = state.x95 ^ state.x18;
		state.x141 = state.x26 & state.x124; state.x183 = state.x141 ^ state.x183; state.x141 = state.x26 & ~state.x165; state.x141 = state.x123 ^ state.x141;
		state.x144 = state.x42 | state.x141; state.x166 = state.x26 & ~state.x34; state.x166 = state.x124 ^ state.x166; state.x114 = state.x42 | state.x166; 
		state.x166 = state.x42 | state.x166; state.x0 = state.x26 & state.x0; state.x0 = state.x42 | state.x0; state.x175 = state.x26 & state.x135;
		// x101 = (x26 | x135) & ~x135 equals x26 & ~x135, the same value as x139 on the next line.
		// x147 and x154 are both x105 & x139 at this point.
		state.x71 = state.x135 & ~state.x175; state.x104 = state.x105 & state.x175; state.x127 = state.x26 | state.x135; state.x101 = state.x127 & ~state.x135;
		state.x139 = state.x26 & ~state.x135; state.x147 = state.x105 & state.x139; state.x154 = state.x105 & state.x139; state.x156 = state.x26 & ~state.x165;
		state.x156 = state.x95 ^ state.x156; state.x0 = state.x156 ^ state.x0; state.x144 = state.x156 ^ state.x144; state.x156 = state.x26 & ~state.x95;
		state.x156 = state.x95 ^ state.x156; state.x156 = state.x42 | state.x156; state.x156 = state.x33 ^ state.x156; state.x33 = state.x26 & ~state.x165;
		state.x72 = state.x42 | state.x33; state.x72 = state.x141 ^ state.x72; state.x114 = state.x33 ^ state.x114; state.x33 = state.x26 & ~state.x123;
		state.x141 = state.x33 & ~state.x42; state.x141 = state.x18 ^ state.x141; state.x17 = state.x33 ^ state.x17; state.x33 = state.x26 & ~state.x124;
		state.x33 = state.x124 ^ state.x33; state.x33 &= ~state.x42; state.x33 = state.x96 ^ state.x33; state.x96 = state.x26 & ~state.x34;
		state.x96 = state.x123 ^ state.x96; state.x166 = state.x96 ^ state.x166; state.x42 = state.x96 & ~state.x42; state.x42 = state.x38 ^ state.x42;
		state.x177 = state.x96 ^ state.x177; state.x95 = state.x26 & state.x95; state.x95 = state.x8 ^ state.x95; state.x146 = state.x95 ^ state.x146;
		// x95 and x8 are reused as temporaries: x8 = x9 & ~x115 & x112 & x134, which then takes
		// x173 and is ORed with x63.
		state.x95 = state.x9 & ~state.x115; state.x8 = state.x95 & state.x112; state.x8 = state.x134 & state.x8; 
		state.x8 = state.x173 ^ state.x8; state.x8 = state.x63 | state.x8; state.x173 = state.x9 & state.x89; state.x36 = state.x173 ^ state.x36;
		state.x36 &= state.x112; state.x173 = state.x9 & ~state.x115; state.x173 = state.x76 ^ state.x173; state.x58 = state.x173 ^ state.x58;
		state.x58 = state.x134 & ~state.x58; state.x58 = state.x109 ^ state.x58; state.x58 = state.x63 & state.x58; state.x58 = state.x153 ^ state.x58;
		// x30 takes x58. x30 and x44 then give x58 = x44 ^ x30, x153 = x44 & x30, x109 = x44 &
		// ~x30, x76 = x30 & ~x44 and x18 = x44 | x30. x96 = x30 & ~x76 reduces to x30 & x44, and
		// x173 = x30 | x109 reduces to x30 | x44.
		state.x30 ^= state.x58; state.x58 = state.x44 ^ state.x30; state.x153 = state.x44 & state.x30; state.x109 = state.x44 & ~state.x30;
		state.x173 = state.x30 | state.x109; state.x173 &= ~state.x179; state.x76 = state.x30 & ~state.x44; state.x96 = state.x30 & ~state.x76;
		state.x38 = state.x96 & ~state.x179; state.x123 = state.x179 | state.x96; state.x18 = state.x44 | state.x30; state.x111 = ~state.x30;
		state.x69 = state.x115 | state.x9; state.x69 = state.x28 ^ state.x69; state.x28 = state.x112 | state.x69; state.x28 = state.x95 ^ state.x28;
		// x40 takes the x8 chain, and x8 then holds ~x40. Later terms that mask with x40 see this
		// updated value.
		state.x28 = state.x134 & state.x28; state.x28 = state.x133 ^ state.x28; state.x8 = state.x28 ^ state.x8; state.x40 ^= state.x8;
		state.x8 = ~state.x40; state.x36 = state.x69 ^ state.x36; state.x36 = state.x134 & state.x36; state.x158 = state.x69 ^ state.x158;
		// x12 takes x36, and x12 and x20 then give x36 = x20 & ~x12, x158 = x12 ^ x20, x69 = x12 &
		// ~x20, x95 = x20 & x12 and x133 = ~x12. x28 = x69 | x20 reduces to x12 | x20.
		state.x36 = state.x158 ^ state.x36; state.x36 &= ~state.x63; state.x36 = state.x35 ^ state.x36; state.x12 ^= state.x36; state.x36 = state.x20 & ~state.x12;
		state.x35 = state.x36 & ~state.x122; state.x158 = state.x12 ^ state.x20; state.x69 = state.x12 & ~state.x20; state.x28 = state.x69 | state.x20; 
		// x91 here still holds the value set near the top of the method. It combines with the new
		// x46 into x94, which is masked by x54, takes x73, and goes into x61.
		state.x133 = ~state.x12; state.x95 = state.x20 & state.x12; state.x91 = state.x46 ^ state.x91; state.x94 = state.x91 ^ state.x94;
		// The updated x61 now acts as a selector. Terms of the form x61 & y or x61 & ~y, followed
		// by XOR with a partner, feed x113, x159, x2, x22, x4 and several temporaries.
		state.x94 = state.x54 & state.x94; state.x94 = state.x73 ^ state.x94; state.x61 ^= state.x94; state.x94 = state.x61 & ~state.x100;
		state.x94 = state.x136 ^ state.x94; state.x73 = state.x61 & ~state.x39; state.x73 = state.x1 ^ state.x73; state.x73 &= ~state.x15; 
		state.x73 = state.x81 ^ state.x73; state.x91 = state.x61 & ~state.x39; state.x91 = state.x39 ^ state.x91; state.x91 = state.x31 | state.x91; 
		state.x46 = state.x61 & state.x136; state.x46 = state.x39 ^ state.x46; state.x98 = state.x61 & state.x171; state.x98 = state.x155 ^ state.x98;
		state.x113 ^= state.x98; state.x98 = state.x61 & ~state.x136; state.x98 = state.x1 ^ state.x98; state.x68 = state.x61 & state.x171;
		state.x91 = state.x68 ^ state.x91; state.x91 = state.x23 & state.x91; state.x68 = state.x61 & ~state.x186; state.x68 = state.x15 | state.x68;
		state.x68 = state.x46 ^ state.x68; state.x46 = state.x61 & ~state.x100; state.x46 = state.x155 ^ state.x46;
		state.x13 = state.x61 & state.x171; state.x13 = state.x100 ^ state.x13; state.x13 = state.x31 | state.x13; 
		// x159 takes x151, and x159, x86, x24 and x44 then build x151, x130, x137, x116, x79,
		// x106, x152, x80, x185, x59 and x16. x6, x128, x3 and x185 take results by XOR along the
		// way.
		state.x151 = state.x61 & ~state.x151; state.x151 = state.x130 ^ state.x151; state.x159 ^= state.x151; state.x151 = state.x159 & state.x86;
		state.x151 &= ~state.x24; state.x151 ^= state.x86; state.x6 ^= state.x151; state.x130 = state.x86 & ~state.x159; state.x130 &= ~state.x24;
		state.x130 ^= state.x86; state.x137 = state.x159 & ~state.x86; state.x116 = state.x137 & ~state.x24; state.x116 ^= state.x137;
		state.x128 ^= state.x116; state.x116 = state.x24 | state.x137; state.x116 = state.x86 ^ state.x116; state.x137 = state.x24 | state.x137;
		state.x79 = state.x159 | state.x86; state.x79 ^= state.x24; state.x79 &= state.x44; state.x106 = state.x159 & ~state.x24;
		state.x106 = state.x86 ^ state.x106; state.x152 = state.x44 | state.x106; state.x152 ^= state.x151; state.x151 = state.x106 & ~state.x44;
		state.x151 = state.x86 ^ state.x151; state.x79 ^= state.x106; state.x106 = ~state.x159; state.x80 = state.x159 ^ state.x86;
		state.x185 ^= state.x80; state.x59 = state.x44 | state.x185; state.x59 ^= state.x137; state.x185 &= ~state.x44; state.x137 = state.x24 | state.x80;
		state.x137 = state.x159 ^ state.x137; state.x16 = state.x44 | state.x137; state.x16 = state.x86 ^ state.x16; state.x137 = state.x44 | state.x137;
		// x116 ^ (x116 & ~x44) reduces to x116 & x44, so x86 is replaced by that value after its
		// last read in this group.
		state.x137 = state.x116 ^ state.x137; state.x116 = state.x24 | state.x80; state.x116 = state.x86 ^ state.x116; state.x86 = state.x116 & ~state.x44;
		state.x86 = state.x116 ^ state.x86; state.x116 = state.x80 ^ state.x24; state.x3 ^= state.x116; state.x116 = state.x80 & ~state.x24;
		state.x116 = state.x159 ^ state.x116; state.x185 = state.x116 ^ state.x185; state.x80 = state.x80 & state.x44;
		// x159 is narrowed and takes x130 before x32 gates it later. x148 = x61 & ~x148 then goes
		// into x2.
		state.x80 = state.x66 ^ state.x80; state.x159 &= ~state.x44; state.x159 = state.x130 ^ state.x159; state.x148 = state.x61 & ~state.x148;
		// The updated x2 pairs with x135, x24, x105, x10, x149, x127, x71, x139, x118 and x40 in a
		// long run that keeps reassigning the same temporaries, so each temporary's value depends
		// on its exact position.
		state.x148 = state.x172 ^ state.x148; state.x2 ^= state.x148; state.x148 = state.x105 & state.x2; state.x148 = state.x57 ^ state.x148;
		state.x172 = state.x135 & state.x2; state.x101 = state.x2 | state.x101; state.x101 = state.x118 ^ state.x101; state.x130 = state.x2 & ~state.x24;
		state.x66 = state.x130 ^ state.x135; state.x116 = state.x135 & state.x130; state.x116 = state.x130 ^ state.x116;
		state.x116 = state.x116 & state.x149; state.x130 = state.x127 & ~state.x2; state.x130 = state.x139 ^ state.x130;
		state.x75 = state.x2 | state.x71; state.x75 = state.x10 & ~state.x75; state.x175 ^= state.x2; state.x104 = state.x175 ^ state.x104;
		state.x104 = state.x10 & ~state.x104; state.x104 = state.x148 ^ state.x104; state.x148 = state.x2 | state.x127;
		state.x148 = state.x127 ^ state.x148; state.x147 = state.x148 ^ state.x147;
		state.x147 = state.x10 & state.x147; state.x175 = state.x2 | state.x24; state.x169 = state.x135 & ~state.x175;
		state.x169 = state.x175 ^ state.x169; state.x169 = state.x149 | state.x169; state.x116 = state.x175 ^ state.x116;
		state.x120 = state.x135 & state.x175; state.x103 = state.x149 | state.x175; state.x25 = state.x135 & state.x175; state.x25 = state.x24 ^ state.x25;
		state.x169 = state.x25 ^ state.x169; state.x169 = state.x169 & ~state.x40; state.x175 = state.x175 & ~state.x24;
		state.x25 = state.x118 & ~state.x2; state.x25 = state.x57 ^ state.x25; state.x145 = state.x105 & ~state.x25;
		state.x77 = state.x105 & state.x25; state.x107 = ~state.x2; state.x188 = state.x2 | state.x127;
		state.x188 = state.x71 ^ state.x188; state.x188 = state.x105 & state.x188; state.x188 = state.x101 ^ state.x188;
		state.x101 = state.x2 | state.x135; state.x101 = state.x127 ^ state.x101; state.x170 = state.x105 & ~state.x101;
		state.x62 = state.x24 & ~state.x2; state.x189 = state.x135 & state.x62; state.x189 = state.x189 & ~state.x149;
		state.x190 = state.x149 | state.x62; state.x190 = state.x66 ^ state.x190; state.x66 = state.x135 & state.x62;
		state.x62 = state.x62 & state.x149; state.x191 = state.x139 & ~state.x2; state.x191 = state.x10 & ~state.x191;
		// x192 = x2 ^ x24 is shared by the x193, x194, x66, x120 and x145 terms, and x24 must not
		// change until they are all built.
		state.x192 = state.x2 ^ state.x24; state.x193 = state.x192 & ~state.x149; state.x194 = state.x135 & ~state.x192;
		state.x194 = state.x24 ^ state.x194; state.x62 = state.x194 ^ state.x62; state.x62 = state.x40 | state.x62;
		state.x62 = state.x116 ^ state.x62; state.x66 = state.x192 ^ state.x66; state.x193 = state.x66 ^ state.x193;
		state.x193 = state.x193 & ~state.x40; state.x66 = state.x127 & ~state.x2; state.x66 = state.x57 ^ state.x66;
		state.x66 = state.x105 & state.x66; state.x66 = state.x25 ^ state.x66; state.x75 = state.x66 ^ state.x75;
		state.x75 = state.x34 | state.x75; state.x57 &= ~state.x2; state.x77 = state.x57 ^ state.x77;
		state.x71 = state.x2 | state.x71; state.x71 = state.x135 ^ state.x71; state.x66 = state.x71 | state.x105;
		state.x66 = state.x25 ^ state.x66; state.x191 = state.x66 ^ state.x191; state.x75 = state.x191 ^ state.x75; 
		state.x45 ^= state.x75; state.x145 = state.x71 ^ state.x145; state.x127 &= ~state.x2; state.x127 = state.x135 ^ state.x127;
		state.x170 = state.x127 ^ state.x170; state.x127 = state.x127 & ~state.x105; state.x127 = state.x101 ^ state.x127;
		state.x147 = state.x127 ^ state.x147; state.x147 = state.x34 | state.x147; state.x127 = state.x2 & state.x24;
		state.x101 = state.x149 | state.x127; state.x101 = state.x19 ^ state.x101; state.x101 = state.x40 | state.x101; state.x120 = state.x127 ^ state.x120;
		state.x19 = state.x135 & state.x127; state.x71 = state.x40 | state.x19; state.x101 = state.x19 ^ state.x101; state.x19 = state.x135 & ~state.x127;
		state.x19 = state.x2 ^ state.x19; state.x19 = state.x19 & ~state.x149; state.x19 = state.x120 ^ state.x19; state.x120 = state.x135 & ~state.x127;
		state.x120 = state.x149 | state.x120; state.x120 = state.x192 ^ state.x120; state.x71 = state.x120 ^ state.x71; state.x172 = state.x127 ^ state.x172;
		state.x120 = state.x135 & ~state.x127; state.x120 = state.x24 ^ state.x120; state.x189 = state.x120 ^ state.x189;
		state.x189 = state.x189 & ~state.x40; state.x189 = state.x190 ^ state.x189; state.x127 = state.x24 & ~state.x127;
		state.x127 = state.x135 & ~state.x127; state.x127 = state.x175 ^ state.x127; state.x127 = state.x149 & ~state.x127;
		state.x175 = state.x135 & state.x2; state.x175 = state.x2 ^ state.x175; state.x175 = state.x175 & ~state.x149;
		state.x175 = state.x172 ^ state.x175; state.x172 = state.x135 & ~state.x2; state.x172 = state.x135 ^ state.x172;
		// x24 is reused as scratch only after its last read as a selector. x147 then takes x24 and
		// x39, where x39 still holds its incoming value because x39 is reassigned later.
		state.x24 = state.x172 & ~state.x105; state.x24 = state.x148 ^ state.x24; state.x24 = state.x10 & ~state.x24;
		state.x24 = state.x188 ^ state.x24; state.x147 = state.x24 ^ state.x147; state.x147 = state.x147 ^ state.x39;
		state.x172 = state.x105 & state.x172; state.x172 = state.x130 ^ state.x172; state.x172 = state.x10 & state.x172;
		state.x172 = state.x170 ^ state.x172; state.x172 &= ~state.x34; state.x172 = state.x104 ^ state.x172;
		// x56 ends as the complement of (x56 ^ x172), so a bit is set when the two agree. For
		// example, x56=1 and x172=1 give 0 and then 1.
		state.x56 ^= state.x172; state.x56 = ~state.x56; state.x118 = state.x118 & ~state.x2; state.x118 = state.x26 ^ state.x118;
		state.x154 = state.x118 ^ state.x154; state.x154 = state.x10 & ~state.x154; state.x154 = state.x145 ^ state.x154;
		state.x145 = state.x135 & state.x2; state.x145 = state.x192 ^ state.x145; state.x127 = state.x145 ^ state.x127;
		state.x169 = state.x127 ^ state.x169; state.x103 = state.x145 ^ state.x103; state.x103 &= ~state.x40;
		state.x103 = state.x175 ^ state.x103; state.x149 = state.x145 & ~state.x149; state.x149 = state.x194 ^ state.x149;
		// x2 becomes scratch here after its last read as a selector. The chain goes into x134, and
		// x2 is reassigned again shortly after.
		state.x149 = state.x40 | state.x149; state.x149 = state.x19 ^ state.x149; state.x2 = state.x139 ^ state.x2;
		state.x2 = state.x105 & ~state.x2; state.x2 = state.x57 ^ state.x2; state.x2 = state.x10 & state.x2;
		state.x2 = state.x77 ^ state.x2; state.x2 = state.x34 | state.x2; state.x2 = state.x154 ^ state.x2;
		state.x134 ^= state.x2; state.x136 = state.x61 & ~state.x136; state.x81 = state.x61 & ~state.x81; state.x81 = state.x7 ^ state.x81;
		state.x81 = state.x31 | state.x81; state.x81 = state.x98 ^ state.x81; state.x81 = state.x23 & ~state.x81;
		state.x98 = state.x61 & ~state.x7; state.x2 = state.x98 & ~state.x15; state.x2 = state.x61 ^ state.x2;
		state.x13 = state.x2 ^ state.x13; state.x13 = state.x23 & ~state.x13; state.x98 = state.x15 | state.x98;
		state.x1 = state.x61 & state.x1; state.x1 = state.x39 ^ state.x1; state.x1 &= state.x15; state.x39 = state.x61 & ~state.x155;
		state.x39 = state.x7 ^ state.x39; state.x39 = state.x15 | state.x39; state.x39 = state.x94 ^ state.x39;
		state.x39 = state.x31 | state.x39; state.x39 = state.x68 ^ state.x39; state.x81 = state.x39 ^ state.x81;
		// x50 takes x81, and x81 then holds ~x50. x155 takes x61 before it feeds x98.
		state.x50 ^= state.x81; state.x81 = ~state.x50; state.x155 ^= state.x61; state.x98 = state.x155 ^ state.x98;
		// x22 takes x110 and then gates eight terms built from x132 earlier (x187, x90, x48, x125,
		// x85, x163, x74, x138). Each is mixed with the updated x30 and goes into x55, x29, x112
		// or x51, with x55 and x51 complemented afterwards.
		state.x110 = state.x61 & ~state.x110; state.x110 = state.x78 ^ state.x110; state.x22 ^= state.x110;
		state.x187 = state.x22 & ~state.x187; state.x187 = state.x142 ^ state.x187; state.x90 = state.x22 & ~state.x90;
		state.x90 = state.x92 ^ state.x90; state.x90 &= state.x30; state.x48 = state.x22 & state.x48;
		state.x48 = state.x126 ^ state.x48; state.x90 = state.x48 ^ state.x90; state.x55 ^= state.x90; state.x55 = ~state.x55;
		state.x125 = state.x22 & state.x125; state.x125 = state.x119 ^ state.x125; state.x85 = state.x22 & state.x85;
		state.x85 = state.x43 ^ state.x85; state.x85 = state.x30 & ~state.x85; state.x85 = state.x187 ^ state.x85; state.x29 ^= state.x85;
		state.x163 = state.x22 & ~state.x163; state.x163 = state.x180 ^ state.x163; state.x74 = state.x22 & ~state.x74;
		state.x74 = state.x60 ^ state.x74; state.x74 &= state.x30; state.x74 = state.x163 ^ state.x74; state.x112 ^= state.x74;
		state.x138 = state.x22 & state.x138; state.x138 = state.x131 ^ state.x138; state.x138 = state.x30 & ~state.x138; state.x138 = state.x125 ^ state.x138;
		state.x51 ^= state.x138; state.x51 = ~state.x51; state.x102 = state.x61 & state.x102; state.x102 = state.x27 ^ state.x102;
		// x4 takes x102 and then gates x156, x17, x114, x144, x99, x141, x181 and x183. The
		// updated x50 selects between the pairs, and the results go into x7 and x161, both
		// complemented afterwards, and into x47 and x21.
		state.x4 ^= state.x102; state.x156 = state.x4 & ~state.x156; state.x156 = state.x72 ^ state.x156; state.x17 = state.x4 & state.x17;
		state.x17 = state.x42 ^ state.x17; state.x17 = state.x50 | state.x17; state.x114 = state.x4 & ~state.x114;
		state.x114 = state.x146 ^ state.x114; state.x114 &= ~state.x50; state.x144 = state.x4 & ~state.x144;
		state.x144 = state.x177 ^ state.x144; state.x17 = state.x144 ^ state.x17; state.x7 ^= state.x17;
		state.x7 = ~state.x7; state.x99 = state.x4 & ~state.x99; state.x99 = state.x33 ^ state.x99;
		state.x141 = state.x4 & state.x141; state.x141 = state.x165 ^ state.x141; state.x141 = state.x50 | state.x141;
		state.x141 = state.x156 ^ state.x141; state.x161 ^= state.x141; state.x161 = ~state.x161; state.x181 = state.x4 & ~state.x181;
		state.x181 = state.x0 ^ state.x181; state.x114 = state.x181 ^ state.x114; state.x47 ^= state.x114;
		state.x183 = state.x4 & state.x183; state.x183 = state.x166 ^ state.x183; state.x183 = state.x50 | state.x183;
		// x183 = (x61 & ~x100) ^ x100 reduces to x100 | x61. For example, x100=0 and x61=1 give 1.
		// This value goes into x176, which goes into x54 by XOR.
		state.x183 = state.x99 ^ state.x183; state.x21 ^= state.x183; state.x183 = state.x61 & ~state.x100; state.x183 = state.x100 ^ state.x183;
		state.x176 ^= state.x183; state.x176 &= ~state.x31; state.x176 = state.x73 ^ state.x176; state.x176 = state.x23 & ~state.x176;
		state.x1 = state.x183 ^ state.x1; state.x1 = state.x31 | state.x1; state.x1 = state.x113 ^ state.x1; state.x176 = state.x1 ^ state.x176;
		// The updated x54 combines with x44, x30, x18, x58, x76, x109, x153, x179, x164 and x49.
		// Results go into x157 (XOR with x61 and complement), x9, x121 and x129 (complemented).
		state.x54 ^= state.x176; state.x176 = state.x44 ^ state.x54; state.x1 = state.x54 | state.x18; state.x1 = state.x58 ^ state.x1;
		state.x1 = state.x179 | state.x1; state.x113 = state.x54 | state.x30; state.x113 = state.x58 ^ state.x113; state.x38 ^= state.x113;
		state.x113 = state.x76 & ~state.x54; state.x173 = state.x113 ^ state.x173; state.x173 = state.x164 | state.x173;
		state.x73 = state.x54 | state.x76; state.x73 = state.x30 ^ state.x73; state.x100 = state.x58 & ~state.x54;
		state.x18 = state.x54 | state.x18; state.x18 = state.x44 ^ state.x18; state.x99 = state.x179 | state.x18;
		state.x157 = state.x18 ^ state.x157; state.x157 = state.x164 | state.x157; state.x50 = state.x153 & ~state.x54;
		state.x50 &= ~state.x179; state.x50 = state.x164 | state.x50; state.x166 = state.x54 | state.x30; state.x166 = state.x96 ^ state.x166;
		// x76 ^ (x76 & ~x54) reduces to x76 & x54, which is then ORed with x179 and XORed with
		// x114.
		state.x96 = state.x76 & ~state.x54; state.x96 = state.x76 ^ state.x96; state.x96 = state.x179 | state.x96;
		state.x114 = state.x30 & ~state.x54; state.x96 = state.x114 ^ state.x96; state.x114 = state.x54 | state.x30;
		// (x54 | x30) ^ x30 reduces to x54 & ~x30, so x114 here holds that value before being
		// narrowed by x179.
		state.x114 = state.x30 ^ state.x114; state.x114 &= ~state.x179; state.x114 = state.x100 ^ state.x114; state.x100 = state.x109 & ~state.x54;
		state.x100 = state.x109 ^ state.x100; state.x181 = state.x179 | state.x100; state.x181 = state.x176 ^ state.x181;
		state.x176 = state.x44 & ~state.x54; state.x176 = state.x30 ^ state.x176; state.x1 = state.x176 ^ state.x1; state.x50 = state.x1 ^ state.x50;
		state.x176 = state.x179 & state.x176; state.x176 = state.x113 ^ state.x176; state.x157 = state.x176 ^ state.x157; state.x157 &= ~state.x49;
		// x44 is reused only after its last read as an operand, and it ends as ~x54.
		state.x44 = state.x54 | state.x44; state.x44 = state.x76 ^ state.x44; state.x99 = state.x44 ^ state.x99; state.x44 = state.x54 | state.x76;
		state.x44 &= ~state.x179; state.x44 = state.x18 ^ state.x44; state.x44 = state.x164 | state.x44; state.x44 = state.x114 ^ state.x44; state.x157 = state.x44 ^ state.x157;
		state.x157 = state.x157 ^ state.x61; state.x157 = ~state.x157; state.x44 = ~state.x54; state.x114 = state.x76 & ~state.x54;
		state.x114 = state.x153 ^ state.x114; state.x153 = state.x179 | state.x114; state.x153 = state.x100 ^ state.x153; state.x153 &= ~state.x164;
		state.x153 = state.x38 ^ state.x153; state.x114 &= ~state.x179; state.x114 = state.x166 ^ state.x114; state.x114 &= ~state.x164;
		state.x114 = state.x181 ^ state.x114; state.x181 = state.x109 & ~state.x54; state.x181 = state.x58 ^ state.x181;
		state.x162 = state.x181 ^ state.x162; state.x162 = state.x164 | state.x162; state.x162 = state.x96 ^ state.x162;
		// x9 and, just below, x121 take a second XOR in this call, so each ends with two chains
		// folded in. x179 is consumed by x181 & ~x179 after its last read as a selector.
		state.x162 = state.x49 | state.x162; state.x162 = state.x153 ^ state.x162; state.x9 ^= state.x162; state.x179 = state.x181 & ~state.x179;
		state.x179 = state.x73 ^ state.x179; state.x173 = state.x179 ^ state.x173; state.x173 &= ~state.x49; state.x173 = state.x114 ^ state.x173;
		state.x121 ^= state.x173; state.x76 = state.x54 | state.x76; state.x76 = state.x109 ^ state.x76; state.x123 = state.x76 ^ state.x123;
		state.x123 &= ~state.x164; state.x123 = state.x99 ^ state.x123; state.x123 = state.x49 | state.x123; state.x123 = state.x50 ^ state.x123; 
		// The x183 and x13 chain goes into x32. x32 then gates x193, x137, x152, x159, x103, x86,
		// x59, x62, x16, x151 and x101, whose results go into x37, x89, x83, x41, x67, x84 and
		// x101.
		state.x129 ^= state.x123; state.x129 = ~state.x129; state.x183 = state.x15 | state.x183; state.x183 &= ~state.x31;
		state.x183 = state.x98 ^ state.x183; state.x13 = state.x183 ^ state.x13; state.x32 ^= state.x13; state.x193 = state.x32 | state.x193;
		state.x193 = state.x149 ^ state.x193; state.x37 ^= state.x193; state.x137 = state.x32 & ~state.x137; state.x137 = state.x6 ^ state.x137;
		state.x137 = state.x164 & ~state.x137; state.x152 = state.x32 & state.x152; state.x152 = state.x79 ^ state.x152; state.x152 &= ~state.x164;
		state.x159 = state.x32 & state.x159; state.x159 = state.x164 | state.x159; state.x103 = state.x103 | state.x32; state.x103 = state.x169 ^ state.x103;
		state.x89 ^= state.x103; state.x86 = state.x32 & ~state.x86; state.x86 = state.x3 ^ state.x86; state.x152 = state.x86 ^ state.x152;
		// x137 takes x31 before x31 is reassigned a few statements below, and is then
		// complemented, as x83 was.
		state.x83 ^= state.x152; state.x83 = ~state.x83; state.x137 = state.x86 ^ state.x137; state.x137 = state.x137 ^ state.x31;
		state.x137 = ~state.x137; state.x59 = state.x32 & state.x59; state.x59 = state.x185 ^ state.x59; state.x159 = state.x59 ^ state.x159;
		state.x41 ^= state.x159; state.x62 = state.x62 & ~state.x32; state.x62 = state.x189 ^ state.x62; state.x67 ^= state.x62;
		// x164 = x16 & ~x164 consumes x164 after its last read as a mask. It then takes x151 and
		// goes into x84.
		state.x16 = state.x32 & ~state.x16; state.x16 = state.x128 ^ state.x16; state.x164 = state.x16 & ~state.x164; state.x151 = state.x32 & ~state.x151;
		state.x151 = state.x80 ^ state.x151; state.x164 = state.x151 ^ state.x164; state.x84 ^= state.x164; state.x101 = state.x101 & ~state.x32;
		// x101 takes x15 before x15 is reassigned in the x140 group, and is then complemented.
		state.x101 = state.x71 ^ state.x101; state.x101 = state.x101 ^ state.x15; state.x101 = ~state.x101; state.x171 = state.x61 & state.x171;
		state.x171 = state.x186 ^ state.x171; state.x186 = state.x171 & ~state.x15; state.x186 = state.x136 ^ state.x186;
		// x31 is consumed and rebuilt from x186 and x171, then goes into x91 and from there into
		// x140.
		state.x31 = state.x186 & ~state.x31; state.x171 = state.x15 | state.x171; state.x171 = state.x46 ^ state.x171; state.x31 = state.x171 ^ state.x31;
		// The updated x140 combines with x108, x20, x12, x69, x28, x158, x122, x93, x132, x4, x36
		// and x64 to build the last group of terms.
		state.x91 = state.x31 ^ state.x91; state.x140 ^= state.x91; state.x91 = state.x108 & ~state.x140; state.x95 &= ~state.x140;
		state.x95 = state.x20 ^ state.x95; state.x95 &= state.x122; state.x31 = state.x93 & state.x140; state.x171 = state.x31 & ~state.x122;
		state.x171 = state.x108 & state.x171; state.x171 = state.x132 & ~state.x171; state.x46 = state.x28 & ~state.x140;
		state.x46 = state.x20 ^ state.x46; state.x15 = state.x122 | state.x140; state.x186 = state.x15 & ~state.x108;
		state.x15 |= state.x108; state.x136 = state.x20 & ~state.x140; state.x136 = state.x69 ^ state.x136;
		state.x136 = state.x122 & ~state.x136; state.x61 = state.x12 & ~state.x140; state.x61 = state.x20 ^ state.x61;
		state.x61 = state.x122 | state.x61; state.x61 = state.x158 ^ state.x61; state.x61 = state.x4 & ~state.x61;
		state.x71 = state.x140 | state.x20; state.x71 = state.x158 ^ state.x71; state.x164 = state.x71 & ~state.x122;
		state.x164 = state.x46 ^ state.x164; state.x95 = state.x71 ^ state.x95; state.x61 = state.x95 ^ state.x61;
		state.x95 = state.x93 & ~state.x140; state.x71 = state.x95 & ~state.x122; state.x71 = state.x31 ^ state.x71;
		state.x91 = state.x71 ^ state.x91; state.x71 = state.x108 & state.x95; state.x46 = state.x95 & ~state.x122;
		state.x184 = state.x46 ^ state.x184; state.x184 = state.x132 & state.x184; state.x184 = state.x186 ^ state.x184;
		state.x184 &= ~state.x64; state.x95 ^= state.x122; state.x95 ^= state.x108; state.x186 = state.x140 | state.x158;
		state.x186 = state.x20 ^ state.x186; state.x46 = state.x140 | state.x20; state.x46 = state.x36 ^ state.x46; state.x46 &= ~state.x122;
		state.x151 = state.x140 | state.x12; state.x151 = state.x20 ^ state.x151; state.x151 = state.x122 & ~state.x151;
		state.x151 = state.x158 ^ state.x151; state.x151 = state.x4 & state.x151; state.x80 = state.x140 & ~state.x122;
		state.x80 = state.x31 ^ state.x80; state.x36 = state.x36 & ~state.x140; state.x36 = state.x122 | state.x36; state.x36 = state.x186 ^ state.x36;
		state.x151 = state.x36 ^ state.x151; state.x158 = state.x140 | state.x158; state.x158 = state.x12 ^ state.x158; state.x46 = state.x158 ^ state.x46;
		// For a bit where x124=1, x164 becomes x46 ^ x61 and x46 becomes ~x61. Where x124=0, x164
		// is x61 and x46 is x46 ^ x61. These results go into x11 and x97.
		state.x46 = state.x4 & state.x46; state.x46 = state.x164 ^ state.x46; state.x164 = state.x46 & state.x124; state.x164 = state.x61 ^ state.x164;
		state.x11 ^= state.x164; state.x46 = state.x124 | state.x46; state.x46 = state.x61 ^ state.x46; state.x97 ^= state.x46;
		// x46 is set to ~x140 only after its previous value was XORed into x97, so this must
		// remain the last assignment to x46.
		state.x136 = state.x158 ^ state.x136; state.x136 = state.x4 & ~state.x136; state.x158 = state.x122 | state.x140; state.x46 = ~state.x140;
	}
}
