/*
 * Applies a fixed, straight-line sequence of bitwise AND, OR, XOR and AND-NOT operations to the
 * numbered word fields of a shared CipherState, through the single permute method that
 * StateTransform requires. The constructor stores the state reference, and each call reads and
 * overwrites words of that object in place, so the result depends on the values the words hold on
 * entry, and other holders of the same object see the changes. Only bitwise operators appear, so
 * each bit position of the words is computed independently of the others, like many copies of one
 * boolean circuit run side by side. Many words serve as scratch values and are overwritten several
 * times, which makes the order of the assignments part of the function.
 */
package unnamed;

/**
 * Holds no data of its own besides the CipherState reference, so two instances built on the same
 * state act on the same words, and calls through either one see each other's writes.
 */
final class BitStateStep implements StateTransform {

    /**
     * Nothing in this class reassigns the field after construction, so every call to permute
     * mutates the object that was passed to the constructor.
     */
    private CipherState state;

    /**
     * Stores the given object without copying or checking it; a null argument is accepted here and
     * only fails, with a NullPointerException, at the first field access in permute.
     */
    BitStateStep(CipherState state) {
        this.state = state;
    }

    // Fixed bitsliced boolean network over the shared state words; the byte arrays are not read.
    @Override
    public final void permute(byte[] in, byte[] out) {
        // Each word is handled lane by lane: a & ~b keeps the bits of a whose matching bit in b is
        // clear. These three steps fold w81, w164 and w140 into w83; for one lane with w81=1,
        // w83=0, w164=0 and w140=1, the xor gives 1, the AND-NOT gives 0 and the final xor gives
        // 1.
        state.w83 = state.w81 ^ state.w83;
        state.w83 = state.w164 & ~state.w83;
        state.w83 = state.w140 ^ state.w83;
        // w31 takes the value just built, and nearly every step of the block below reads the new
        // w31, so this update has to stay ahead of that block.
        state.w31 = state.w83 ^ state.w31;
        // From here to the w145 step, w31, w63, w39 and w15 are combined into product and sum
        // terms held in scratch words. The w55 section further down reads most of them (w140,
        // w153, w147, w180, w182, w183, w185 and others), so writing any of these words in between
        // would change that section's output.
        state.w83 = state.w15 | state.w31;
        state.w140 = state.w63 | state.w31;
        // w81 briefly holds w31&w63 for the w18 product and for the later rebuild of w140; it is
        // then overwritten with w31&w15, so both reads have to stay above that overwrite.
        state.w81 = state.w31 & state.w63;
        state.w18 = state.w39 & state.w81;
        // The term w63^w31 in w155 is read by five terms below (w153, w48, w160, w95, w181) before
        // w155 is reused for another term, so those steps must run while it still holds this
        // value.
        state.w155 = state.w63 ^ state.w31;
        state.w153 = state.w39 & ~state.w155;
        state.w153 = state.w140 ^ state.w153;
        // The two steps give w155 xor (w39&w155), which equals w155 with w39 lanes cleared: with
        // w155=1 and w39=1 the lane becomes 1^1=0, and with w155=1 and w39=0 it stays 1.
        state.w48 = state.w39 & state.w155;
        state.w48 = state.w155 ^ state.w48;
        state.w160 = state.w39 & ~state.w155;
        state.w95 = state.w155 ^ state.w39;
        // w58 keeps w39 lanes where w31 is clear; the w55 section later narrows it with AND-NOT on
        // w55 and multiplies it by the new w47.
        state.w58 = state.w39 & ~state.w31;
        state.w178 = state.w39 & state.w31;
        state.w178 = state.w140 ^ state.w178;
        // w140 is rebuilt as (w39&w31) xor (w31&w63); with w31=1, w39=1 and w63=1 the lane is
        // 1^1=0, and with w63=0 it is 1. The earlier w63|w31 value has already been read by the
        // w153 and w178 steps.
        state.w140 = state.w39 & state.w31;
        state.w140 = state.w81 ^ state.w140;
        state.w81 = state.w31 & state.w15;
        // w179 starts as w63 with w31 lanes cleared, and the next four steps read it before it is
        // replaced by w39&~w179; moving that replacement upward would feed the new value into
        // w180, w181 and w182.
        state.w179 = state.w63 & ~state.w31;
        state.w180 = state.w39 & ~state.w179;
        state.w181 = state.w179 | state.w31;
        state.w182 = state.w39 & state.w181;
        state.w182 = state.w179 ^ state.w182;
        // w147 is read before any write in this method, so its incoming value is xored with
        // w179|w31, which equals w63|w31 lane by lane because w179 only holds lanes where w63 is
        // set and w31 is clear.
        state.w147 = state.w181 ^ state.w147;
        state.w181 = state.w39 & state.w181;
        state.w181 = state.w155 ^ state.w181;
        state.w179 = state.w39 & ~state.w179;
        // w155 is free for reuse only because every read of w63^w31 lies above; it now holds w63
        // xor (w39&w31) for the later w182 step in the w55 section.
        state.w155 = state.w39 & state.w31;
        state.w155 = state.w63 ^ state.w155;
        state.w183 = state.w39 & ~state.w31;
        // w184 marks lanes where w31 is set and w63 is clear; the steps down to w187 derive
        // further terms from it for the w55 section.
        state.w184 = state.w31 & ~state.w63;
        // w31 & ~(w31 & ~w63) leaves just the lanes where both w31 and w63 are set: w31=1, w63=0
        // gives w184=1 and w185=0, while w31=1, w63=1 gives w184=0 and w185=1.
        state.w185 = state.w31 & ~state.w184;
        state.w180 = state.w185 ^ state.w180;
        // w85 is read here before any write in this method, so its incoming value is combined with
        // w31&w63; it is narrowed by the new w47 and finished in the w55 section.
        state.w85 = state.w185 ^ state.w85;
        state.w185 = state.w39 & ~state.w184;
        state.w185 = state.w184 ^ state.w185;
        state.w183 = state.w184 ^ state.w183;
        state.w186 = state.w39 & ~state.w184;
        state.w186 = state.w31 ^ state.w186;
        state.w187 = state.w184 ^ state.w39;
        // w145 absorbs w24 and feeds three chains that end as xors into w107, w37 and w89; w24 is
        // only rewritten much later, so this read sees its incoming value.
        state.w145 = state.w24 ^ state.w145;
        // w188 ends as w170 xor (w40 AND-NOT (w62 xor w145&w149)); the xor into w107 carries it
        // onward, and w37 then takes the updated w107.
        state.w188 = state.w145 & state.w149;
        state.w188 = state.w62 ^ state.w188;
        state.w188 = state.w40 & ~state.w188;
        state.w188 = state.w170 ^ state.w188;
        state.w107 = state.w188 ^ state.w107;
        // w37 reads the w107 value written just above, so swapping these two steps would change
        // w37.
        state.w37 = state.w107 ^ state.w37;
        // w32 is read here with its incoming value; it is rewritten far below from the w183 chain,
        // so moving this chain past that point would change w120 and, through it, w89.
        state.w120 = state.w145 ^ state.w120;
        state.w120 = state.w40 & ~state.w120;
        state.w120 = state.w77 ^ state.w120;
        state.w120 = state.w120 & ~state.w32;
        state.w25 = state.w145 ^ state.w25;
        state.w103 = state.w25 ^ state.w103;
        state.w120 = state.w103 ^ state.w120;
        // w89 is used further down as a lane mask (w89 & x or w89 & ~x) in the w9, w55 and w115
        // sections, so all of them depend on this update having already run.
        state.w89 = state.w120 ^ state.w89;
        // Clears the w0 lanes where w129 is set, using w129's incoming value; w129 itself is
        // updated only in the w61 block, and later reads of w0 see this narrowed word.
        state.w0 = state.w0 & ~state.w129;
        state.w169 = state.w0 ^ state.w169;
        state.w109 = state.w169 ^ state.w109;
        // w109 ends as w16 xor (w75 AND-NOT (w169 xor w109)), and the xor into w42 is what carries
        // it forward.
        state.w109 = state.w75 & ~state.w109;
        state.w109 = state.w16 ^ state.w109;
        state.w42 = state.w109 ^ state.w42;
        // Once its chain has gone into w42, w109 is rebuilt from the new w42 and read again by the
        // w166 chain, so it must not be treated as the earlier term after this point.
        state.w109 = state.w152 ^ state.w42;
        state.w80 = state.w42 & ~state.w80;
        // Each small chain that follows masks a word with the new w42, often gates it with w26,
        // and in several cases applies w124; the chains merge by xor into w7, w47, w161 and w21,
        // and w26 still has its incoming value here.
        state.w141 = state.w42 & state.w141;
        state.w141 = state.w151 ^ state.w141;
        state.w141 = state.w26 & ~state.w141;
        state.w151 = state.w42 & ~state.w34;
        state.w151 = state.w13 ^ state.w151;
        state.w151 = state.w26 & state.w151;
        state.w13 = state.w42 & state.w50;
        state.w13 = state.w59 ^ state.w13;
        state.w144 = state.w42 & state.w144;
        state.w144 = state.w26 & state.w144;
        state.w144 = state.w80 ^ state.w144;
        // OR with w124 forces result lanes to 1 wherever w124 is set, while the AND-NOT in the w73
        // chain below forces them to 0 there; w124 is still its incoming value, since it is only
        // updated in the w55 section.
        state.w144 = state.w124 | state.w144;
        state.w78 = state.w42 & state.w78;
        state.w78 = state.w138 ^ state.w78;
        state.w27 = state.w42 & state.w27;
        state.w27 = state.w26 & ~state.w27;
        state.w165 = state.w42 & ~state.w165;
        state.w165 = state.w152 ^ state.w165;
        state.w165 = state.w26 & ~state.w165;
        state.w165 = state.w78 ^ state.w165;
        state.w165 = state.w124 | state.w165;
        state.w52 = state.w42 & ~state.w52;
        state.w52 = state.w137 ^ state.w52;
        // w141 and w52 were both built earlier from w42; only here are they merged into the w165
        // chain that completes the w7 update.
        state.w141 = state.w52 ^ state.w141;
        state.w165 = state.w141 ^ state.w165;
        state.w7 = state.w165 ^ state.w7;
        // w81 held w31&w15 from the first block, so this keeps the new w7 lanes not covered by
        // both w31 and w15.
        state.w81 = state.w7 & ~state.w81;
        // Splits the new w7 and w37 into their combinations; for a lane with w7=1 and w37=0,
        // w165=1, w141=1, w52=1, w137=0 and w78=0. The w61 block reads all five.
        state.w165 = state.w7 & ~state.w37;
        state.w141 = state.w37 | state.w7;
        state.w52 = state.w141 & ~state.w37;
        state.w137 = state.w7 & state.w37;
        state.w78 = state.w37 & ~state.w7;
        state.w79 = state.w42 & state.w79;
        state.w79 = state.w106 ^ state.w79;
        state.w151 = state.w79 ^ state.w151;
        state.w151 = state.w124 | state.w151;
        state.w110 = state.w42 & ~state.w110;
        state.w110 = state.w116 ^ state.w110;
        state.w110 = state.w26 & state.w110;
        state.w110 = state.w13 ^ state.w110;
        state.w151 = state.w110 ^ state.w151;
        state.w47 = state.w151 ^ state.w47;
        state.w85 = state.w47 & ~state.w85;
        state.w166 = state.w42 & state.w166;
        state.w166 = state.w35 ^ state.w166;
        state.w166 = state.w26 & state.w166;
        state.w166 = state.w109 ^ state.w166;
        state.w142 = state.w42 & ~state.w142;
        state.w142 = state.w118 ^ state.w142;
        state.w73 = state.w42 & ~state.w73;
        state.w73 = state.w69 ^ state.w73;
        state.w73 = state.w26 & ~state.w73;
        state.w73 = state.w142 ^ state.w73;
        state.w73 = state.w73 & ~state.w124;
        state.w73 = state.w166 ^ state.w73;
        // w161 takes the merged w73 chain; right after, w73 is reused as w161|w134 and holds that
        // value until the w117 section xors it into another chain.
        state.w161 = state.w73 ^ state.w161;
        state.w73 = state.w161 | state.w134;
        // w3 is read before any write in this method, so its incoming lanes outside the w42 lanes
        // are combined with w138 here, then passed through w27 and w144 into w21.
        state.w3 = state.w3 & ~state.w42;
        state.w3 = state.w138 ^ state.w3;
        state.w27 = state.w3 ^ state.w27;
        state.w144 = state.w27 ^ state.w144;
        state.w21 = state.w144 ^ state.w21;
        // w0 here is the value narrowed by w129 above; this chain, gated by w117 and w131, flows
        // through w128 into w38, and almost every step down to the w9 update reads the new w38.
        state.w19 = state.w19 & ~state.w0;
        state.w19 = state.w117 & ~state.w19;
        state.w19 = state.w131 ^ state.w19;
        state.w128 = state.w19 ^ state.w128;
        state.w38 = state.w128 ^ state.w38;
        // w128 is rebuilt from the new w38; w19 reads it before the OR with w54 replaces it, so
        // those two steps cannot swap.
        state.w128 = state.w38 & ~state.w66;
        state.w128 = state.w43 ^ state.w128;
        state.w19 = state.w128 & ~state.w54;
        state.w128 = state.w54 | state.w128;
        // From here to the w9 update, terms of the new w38 are gated by w54, w76, w46, w132 and
        // w56; the results reach state through xors into w112, w51 and w9, while w88, w90, w143,
        // w150 and w146 are intermediate.
        state.w131 = state.w157 ^ state.w38;
        state.w144 = state.w131 & ~state.w54;
        state.w111 = state.w131 ^ state.w111;
        state.w27 = state.w125 ^ state.w38;
        state.w27 = state.w27 & ~state.w54;
        state.w3 = state.w38 & state.w164;
        state.w3 = state.w43 ^ state.w3;
        // w88 is read before any write in this method, so its incoming lanes are ORed with w38 and
        // xored with w17 before w17 is itself reused.
        state.w88 = state.w88 | state.w38;
        state.w88 = state.w17 ^ state.w88;
        state.w143 = state.w38 | state.w143;
        state.w143 = state.w104 ^ state.w143;
        state.w143 = state.w132 | state.w143;
        state.w104 = state.w57 ^ state.w38;
        state.w100 = state.w104 ^ state.w100;
        state.w104 = state.w38 & ~state.w164;
        state.w104 = state.w157 ^ state.w104;
        state.w90 = state.w90 | state.w38;
        state.w90 = state.w96 ^ state.w90;
        state.w17 = state.w68 | state.w38;
        state.w17 = state.w132 | state.w17;
        state.w138 = state.w38 & state.w43;
        state.w166 = state.w138 & ~state.w54;
        // These two steps give w30 xor (w38&w30), which is w30 with w38 lanes cleared: with w30=1
        // and w38=1 the lane becomes 0, and with w38=0 it stays 1.
        state.w142 = state.w38 & state.w30;
        state.w142 = state.w30 ^ state.w142;
        state.w144 = state.w142 ^ state.w144;
        state.w142 = state.w38 & ~state.w91;
        state.w142 = state.w43 ^ state.w142;
        state.w19 = state.w142 ^ state.w19;
        state.w19 = state.w76 | state.w19;
        state.w146 = state.w38 & state.w146;
        state.w146 = state.w126 ^ state.w146;
        // w142 ends as w100 xor (w56 AND-NOT (w113 xor ((w92 xor w133&~w38) AND-NOT w132))), and
        // the xor into w112 carries it forward.
        state.w142 = state.w133 & ~state.w38;
        state.w142 = state.w92 ^ state.w142;
        state.w142 = state.w142 & ~state.w132;
        state.w142 = state.w113 ^ state.w142;
        state.w142 = state.w56 & ~state.w142;
        state.w142 = state.w100 ^ state.w142;
        state.w112 = state.w142 ^ state.w112;
        // w142 is rebuilt as w38&w30 with w54 lanes cleared and later takes w3 by xor; it feeds
        // the w91 chain.
        state.w142 = state.w38 & state.w30;
        state.w142 = state.w142 & ~state.w54;
        // This chain ends as w46 OR (...), so w46 lanes are forced to 1 before the result meets
        // w19 in the w9 update.
        state.w100 = state.w38 & ~state.w30;
        state.w100 = state.w43 ^ state.w100;
        state.w100 = state.w100 & ~state.w54;
        state.w100 = state.w104 ^ state.w100;
        state.w100 = state.w100 & ~state.w76;
        state.w100 = state.w3 ^ state.w100;
        state.w100 = state.w46 | state.w100;
        // w17 collects w38&w126, is masked by w56, and waits for the w96 chain in the w61 block
        // before its xor into w29.
        state.w3 = state.w38 & state.w126;
        state.w17 = state.w3 ^ state.w17;
        state.w17 = state.w56 & state.w17;
        state.w3 = state.w38 & ~state.w164;
        state.w3 = state.w139 ^ state.w3;
        state.w104 = state.w54 | state.w3;
        state.w142 = state.w3 ^ state.w142;
        // w150 is read before any write in this method; its chain is finished by the w133 chain
        // that produces w55, so it must keep this value until then.
        state.w150 = state.w150 | state.w38;
        state.w150 = state.w87 ^ state.w150;
        state.w150 = state.w150 & ~state.w132;
        state.w150 = state.w88 ^ state.w150;
        // The w27 chain ends as OR with w46, so lanes set in w46 are 1 in w27 when it reaches w61.
        state.w88 = state.w38 & state.w164;
        state.w88 = state.w139 ^ state.w88;
        state.w27 = state.w88 ^ state.w27;
        state.w27 = state.w76 | state.w27;
        state.w27 = state.w144 ^ state.w27;
        state.w27 = state.w27 | state.w46;
        state.w144 = state.w38 & state.w157;
        state.w144 = state.w139 ^ state.w144;
        // w65 is read before any write in this method; its first form feeds w143, and its second
        // form, built two steps later, feeds w148, w166 and w91.
        state.w65 = state.w38 & state.w65;
        state.w65 = state.w70 ^ state.w65;
        state.w143 = state.w65 ^ state.w143;
        state.w65 = state.w38 & ~state.w139;
        state.w65 = state.w157 ^ state.w65;
        state.w148 = state.w65 ^ state.w148;
        state.w166 = state.w65 ^ state.w166;
        state.w166 = state.w166 & ~state.w76;
        // w57 is read before any write in this method; the chain ends with the xor into w51, after
        // which w57 is reused for the w91 and w129 chains.
        state.w57 = state.w57 | state.w38;
        state.w57 = state.w70 ^ state.w57;
        state.w57 = state.w132 | state.w57;
        state.w57 = state.w90 ^ state.w57;
        state.w57 = state.w56 & state.w57;
        state.w57 = state.w143 ^ state.w57;
        state.w51 = state.w57 ^ state.w51;
        state.w57 = state.w38 & state.w30;
        state.w57 = state.w91 ^ state.w57;
        state.w91 = state.w54 & ~state.w57;
        state.w91 = state.w65 ^ state.w91;
        state.w91 = state.w91 & ~state.w76;
        state.w91 = state.w142 ^ state.w91;
        state.w91 = state.w46 | state.w91;
        state.w57 = state.w54 | state.w57;
        state.w57 = state.w138 ^ state.w57;
        state.w57 = state.w76 | state.w57;
        state.w57 = state.w148 ^ state.w57;
        state.w57 = state.w57 & ~state.w46;
        // w148 and w19 combine with w100 here, and the result goes into w9, which the next block
        // reads at once.
        state.w148 = state.w38 & ~state.w66;
        state.w148 = state.w54 | state.w148;
        state.w148 = state.w144 ^ state.w148;
        state.w19 = state.w148 ^ state.w19;
        state.w100 = state.w19 ^ state.w100;
        state.w9 = state.w100 ^ state.w9;
        // w100 is reused as w9^w134; this word and the w148, w144, w138, w142 and w19 terms built
        // next are read again in the w115 section, so they must keep these values until then.
        state.w100 = state.w9 ^ state.w134;
        state.w19 = state.w100 & ~state.w63;
        state.w148 = state.w134 & ~state.w9;
        state.w144 = state.w148 & state.w63;
        state.w138 = state.w134 & ~state.w9;
        // w142 becomes w9 xor (w134&w9), that is w9 with w134 lanes cleared; with w9=1 and w134=1
        // the lane is 0.
        state.w142 = state.w134 & state.w9;
        state.w142 = state.w9 ^ state.w142;
        state.w19 = state.w142 ^ state.w19;
        state.w19 = state.w89 & ~state.w19;
        // w133 is read before any write in this method; the chain ends by xoring w150 and then
        // updating w55, which the following section reads at once.
        state.w133 = state.w38 & ~state.w133;
        state.w133 = state.w126 ^ state.w133;
        state.w133 = state.w132 | state.w133;
        state.w133 = state.w146 ^ state.w133;
        state.w133 = state.w56 & ~state.w133;
        state.w133 = state.w150 ^ state.w133;
        state.w55 = state.w133 ^ state.w55;
        // Combines the new w55 with the terms from the first block, gating by the new w47 and by
        // w89. Results go into w86, w10 and w124, and into w187, which is built fresh and xored
        // with w56's incoming value instead of with itself.
        state.w140 = state.w140 & state.w55;
        state.w140 = state.w153 ^ state.w140;
        state.w140 = state.w47 & ~state.w140;
        state.w179 = state.w55 | state.w179;
        state.w179 = state.w153 ^ state.w179;
        state.w85 = state.w179 ^ state.w85;
        state.w58 = state.w58 & ~state.w55;
        state.w58 = state.w147 ^ state.w58;
        state.w58 = state.w47 & state.w58;
        state.w179 = state.w180 & state.w55;
        state.w179 = state.w160 ^ state.w179;
        state.w140 = state.w179 ^ state.w140;
        state.w140 = state.w89 & ~state.w140;
        state.w140 = state.w85 ^ state.w140;
        state.w86 = state.w140 ^ state.w86;
        state.w140 = state.w55 & state.w147;
        state.w140 = state.w63 ^ state.w140;
        state.w187 = state.w55 & ~state.w187;
        state.w187 = state.w8 ^ state.w187;
        state.w187 = state.w47 & ~state.w187;
        state.w184 = state.w184 & state.w55;
        state.w184 = state.w182 ^ state.w184;
        state.w184 = state.w47 & ~state.w184;
        state.w184 = state.w140 ^ state.w184;
        state.w140 = state.w183 & state.w55;
        state.w140 = state.w185 ^ state.w140;
        state.w140 = state.w47 & state.w140;
        state.w185 = state.w55 | state.w63;
        state.w185 = state.w95 ^ state.w185;
        state.w182 = state.w55 & ~state.w95;
        state.w182 = state.w155 ^ state.w182;
        state.w182 = state.w47 & state.w182;
        state.w182 = state.w185 ^ state.w182;
        state.w186 = state.w186 & ~state.w55;
        state.w186 = state.w147 ^ state.w186;
        state.w180 = state.w55 & ~state.w180;
        state.w180 = state.w63 ^ state.w180;
        state.w187 = state.w180 ^ state.w187;
        state.w187 = state.w89 & ~state.w187;
        state.w187 = state.w182 ^ state.w187;
        // w187 is read again in the w22 and w14 products further down, so its value here has to
        // survive until those steps.
        state.w187 = state.w187 ^ state.w56;
        state.w178 = state.w55 & ~state.w178;
        state.w178 = state.w95 ^ state.w178;
        state.w58 = state.w178 ^ state.w58;
        state.w18 = state.w18 & state.w55;
        state.w18 = state.w48 ^ state.w18;
        state.w140 = state.w18 ^ state.w140;
        state.w140 = state.w89 & ~state.w140;
        state.w140 = state.w184 ^ state.w140;
        state.w10 = state.w140 ^ state.w10;
        state.w183 = state.w183 & state.w55;
        state.w183 = state.w181 ^ state.w183;
        state.w183 = state.w47 & ~state.w183;
        state.w183 = state.w186 ^ state.w183;
        state.w183 = state.w89 & state.w183;
        state.w183 = state.w58 ^ state.w183;
        // w124 now changes; only steps below this point see the new value, and the w42-gated
        // chains above used the incoming one.
        state.w124 = state.w183 ^ state.w124;
        // w96, w68, w131 and w104 are rebuilt from w38, and with w166 and w57 the result goes into
        // w129.
        state.w96 = state.w38 & ~state.w96;
        state.w96 = state.w68 ^ state.w96;
        state.w96 = state.w96 & ~state.w132;
        state.w68 = state.w38 & ~state.w30;
        state.w68 = state.w139 ^ state.w68;
        state.w68 = state.w68 & state.w54;
        state.w68 = state.w131 ^ state.w68;
        state.w131 = state.w38 & ~state.w164;
        state.w131 = state.w125 ^ state.w131;
        state.w104 = state.w131 ^ state.w104;
        state.w166 = state.w104 ^ state.w166;
        state.w57 = state.w166 ^ state.w57;
        // w129 changes here, after its incoming value was read near the top; the w117 section
        // reads the new value.
        state.w129 = state.w57 ^ state.w129;
        // w125 passes through w91 into w121, and then w91 and w125 are reused for w121|w33 and
        // w154&~w121.
        state.w125 = state.w38 & state.w125;
        state.w125 = state.w30 ^ state.w125;
        state.w125 = state.w54 | state.w125;
        state.w125 = state.w3 ^ state.w125;
        state.w125 = state.w125 & ~state.w76;
        state.w125 = state.w68 ^ state.w125;
        state.w91 = state.w125 ^ state.w91;
        state.w121 = state.w91 ^ state.w121;
        state.w91 = state.w121 | state.w33;
        state.w125 = state.w154 & ~state.w121;
        // w66, w128 and w27 merge into w61, and the block that follows is built almost wholly from
        // the new w61.
        state.w66 = state.w38 & ~state.w66;
        state.w66 = state.w127 ^ state.w66;
        state.w128 = state.w66 ^ state.w128;
        state.w128 = state.w76 | state.w128;
        state.w128 = state.w111 ^ state.w128;
        state.w27 = state.w128 ^ state.w27;
        state.w61 = state.w27 ^ state.w61;
        // Derives terms of the new w61 with w7, w37, w137, w78, w165, w52 and w141; the w29 block
        // reads these to build w2, w159, w4 and w22.
        state.w27 = state.w61 & ~state.w7;
        state.w128 = state.w61 & state.w7;
        state.w128 = state.w37 ^ state.w128;
        state.w111 = state.w61 & state.w137;
        state.w66 = state.w61 & state.w7;
        state.w66 = state.w141 ^ state.w66;
        state.w127 = state.w31 & ~state.w61;
        state.w68 = state.w61 & ~state.w15;
        state.w3 = state.w61 & state.w78;
        state.w3 = state.w137 ^ state.w3;
        state.w57 = state.w61 & ~state.w7;
        state.w57 = state.w137 ^ state.w57;
        state.w166 = state.w61 & ~state.w37;
        state.w166 = state.w141 ^ state.w166;
        state.w104 = state.w52 ^ state.w61;
        // With w61=1, w31=0 and w15=0, w131=1, w139=1, w183=1, w58=1, w186=0, w181=0, w140=0 and
        // w184=0. These terms are read again in the w23 section.
        state.w131 = state.w61 | state.w31;
        state.w139 = state.w131 & ~state.w31;
        state.w183 = state.w15 | state.w131;
        state.w58 = state.w131 & ~state.w15;
        state.w186 = state.w61 & state.w31;
        state.w181 = state.w31 & ~state.w186;
        state.w140 = state.w181 & ~state.w15;
        state.w184 = state.w15 | state.w181;
        state.w18 = state.w141 ^ state.w61;
        state.w48 = state.w61 & state.w7;
        state.w178 = state.w61 ^ state.w31;
        state.w95 = state.w61 & ~state.w137;
        state.w95 = state.w7 ^ state.w95;
        state.w52 = state.w61 & ~state.w52;
        state.w52 = state.w37 ^ state.w52;
        state.w182 = state.w61 & state.w78;
        state.w182 = state.w7 ^ state.w182;
        state.w180 = state.w61 & ~state.w31;
        state.w180 = state.w180 & ~state.w15;
        state.w147 = state.w61 & state.w165;
        state.w147 = state.w137 ^ state.w147;
        state.w185 = state.w61 & state.w7;
        state.w185 = state.w137 ^ state.w185;
        // w137 is reused, after the w61 products above have read its older value, for a chain that
        // flows through w96 and w17 into w29.
        state.w137 = state.w38 & ~state.w30;
        state.w137 = state.w113 ^ state.w137;
        state.w96 = state.w137 ^ state.w96;
        state.w17 = state.w96 ^ state.w17;
        state.w29 = state.w17 ^ state.w29;
        // Each chain from here gates a term by the new w29 and often by w53 and w45. The merges
        // end in xors into w2, w159, w4 and w22, and every w29 read must follow the w29 update.
        state.w17 = state.w29 & ~state.w7;
        state.w17 = state.w128 ^ state.w17;
        state.w182 = state.w182 & ~state.w29;
        state.w182 = state.w18 ^ state.w182;
        state.w18 = state.w111 & ~state.w29;
        state.w18 = state.w37 ^ state.w18;
        state.w18 = state.w18 & ~state.w53;
        state.w147 = state.w147 & ~state.w29;
        state.w147 = state.w48 ^ state.w147;
        state.w141 = state.w141 | state.w29;
        state.w141 = state.w66 ^ state.w141;
        state.w141 = state.w141 & ~state.w53;
        state.w66 = state.w185 & ~state.w29;
        state.w66 = state.w78 ^ state.w66;
        state.w66 = state.w66 & ~state.w53;
        state.w78 = state.w165 & ~state.w29;
        state.w78 = state.w185 ^ state.w78;
        state.w78 = state.w78 & ~state.w53;
        state.w78 = state.w147 ^ state.w78;
        state.w78 = state.w45 & ~state.w78;
        state.w147 = state.w29 & ~state.w7;
        state.w147 = state.w165 ^ state.w147;
        state.w165 = state.w3 & ~state.w29;
        state.w165 = state.w52 ^ state.w165;
        state.w66 = state.w165 ^ state.w66;
        state.w66 = state.w45 & ~state.w66;
        state.w165 = state.w21 & ~state.w29;
        state.w52 = state.w29 | state.w104;
        state.w52 = state.w52 & ~state.w53;
        state.w166 = state.w166 | state.w29;
        state.w166 = state.w57 ^ state.w166;
        state.w166 = state.w53 | state.w166;
        state.w166 = state.w17 ^ state.w166;
        state.w78 = state.w166 ^ state.w78;
        // w2, w159 and w4 are each finished by one xor in this block; w159 and w4 are read again
        // in the w32 and w26 sections.
        state.w2 = state.w78 ^ state.w2;
        state.w78 = state.w29 & state.w27;
        state.w78 = state.w78 & ~state.w53;
        state.w78 = state.w147 ^ state.w78;
        state.w78 = state.w45 & ~state.w78;
        state.w147 = state.w95 & ~state.w29;
        state.w147 = state.w128 ^ state.w147;
        state.w52 = state.w147 ^ state.w52;
        state.w66 = state.w52 ^ state.w66;
        state.w159 = state.w66 ^ state.w159;
        state.w111 = state.w29 & ~state.w111;
        state.w111 = state.w95 ^ state.w111;
        state.w18 = state.w111 ^ state.w18;
        state.w104 = state.w29 & ~state.w104;
        state.w104 = state.w128 ^ state.w104;
        state.w141 = state.w104 ^ state.w141;
        state.w141 = state.w45 & ~state.w141;
        state.w141 = state.w18 ^ state.w141;
        state.w4 = state.w141 ^ state.w4;
        state.w27 = state.w29 & state.w27;
        state.w27 = state.w3 ^ state.w27;
        state.w27 = state.w53 | state.w27;
        state.w27 = state.w182 ^ state.w27;
        state.w78 = state.w27 ^ state.w78;
        state.w22 = state.w78 ^ state.w22;
        // Splits w187 and the new w22 into combinations; with w187=1 and w22=0, w78=1, w27=1,
        // w182=1, w3=1, w141=0, w18=0 and w104=0. The w14 products further down read these words.
        state.w78 = state.w187 | state.w22;
        state.w27 = state.w187 ^ state.w22;
        state.w182 = state.w187 & ~state.w22;
        state.w3 = state.w182 | state.w22;
        state.w141 = state.w22 & ~state.w187;
        state.w18 = state.w22 & ~state.w141;
        state.w104 = state.w22 & state.w187;
        // w0 still holds the value narrowed near the top; this chain, gated by w117, flows through
        // w102 into w44.
        state.w71 = state.w0 ^ state.w71;
        state.w114 = state.w71 ^ state.w114;
        state.w114 = state.w117 & ~state.w114;
        state.w114 = state.w94 ^ state.w114;
        state.w102 = state.w114 ^ state.w102;
        state.w44 = state.w102 ^ state.w44;
        // Most steps down to the w23 update combine the new w44 with w132, w122, w56, w36 and
        // w108; w122 and w56 still have their incoming values here.
        state.w102 = state.w44 & ~state.w132;
        // Both w114 and w102 become w102&~w122, with w114 read first; the two words then go
        // separate ways.
        state.w114 = state.w102 & ~state.w122;
        state.w102 = state.w102 & ~state.w122;
        state.w94 = state.w132 | state.w44;
        state.w71 = state.w122 | state.w94;
        state.w71 = state.w94 ^ state.w71;
        state.w82 = state.w71 ^ state.w82;
        state.w82 = state.w36 | state.w82;
        state.w71 = state.w94 & ~state.w132;
        state.w71 = state.w122 | state.w71;
        state.w102 = state.w94 ^ state.w102;
        state.w102 = state.w56 & ~state.w102;
        state.w102 = state.w132 ^ state.w102;
        state.w162 = state.w102 ^ state.w162;
        state.w162 = state.w108 | state.w162;
        state.w102 = state.w132 & ~state.w44;
        state.w99 = state.w102 ^ state.w99;
        state.w99 = state.w56 & state.w99;
        state.w82 = state.w99 ^ state.w82;
        state.w82 = state.w82 & ~state.w108;
        state.w99 = state.w102 & ~state.w122;
        state.w99 = state.w99 & ~state.w56;
        state.w99 = state.w36 | state.w99;
        state.w102 = state.w102 & ~state.w122;
        state.w102 = state.w94 ^ state.w102;
        state.w101 = state.w102 ^ state.w101;
        state.w101 = state.w36 | state.w101;
        // w102 is reused as w44^w132, and w0 is rebuilt from it after its older value was read
        // above.
        state.w102 = state.w44 ^ state.w132;
        state.w0 = state.w122 | state.w102;
        state.w0 = state.w94 ^ state.w0;
        state.w128 = state.w56 & ~state.w0;
        state.w114 = state.w102 ^ state.w114;
        state.w114 = state.w56 | state.w114;
        state.w111 = state.w44 & state.w132;
        state.w72 = state.w111 ^ state.w72;
        state.w72 = state.w36 | state.w72;
        state.w95 = state.w111 & ~state.w122;
        state.w95 = state.w94 ^ state.w95;
        state.w95 = state.w36 | state.w95;
        state.w66 = state.w122 | state.w111;
        state.w66 = state.w111 ^ state.w66;
        // w163 is read before any write in this method; it is finished with w111 and w99 just
        // before the w117 update.
        state.w163 = state.w66 ^ state.w163;
        state.w163 = state.w36 | state.w163;
        state.w66 = state.w111 & state.w56;
        state.w52 = state.w122 | state.w111;
        state.w52 = state.w102 ^ state.w52;
        state.w66 = state.w52 ^ state.w66;
        state.w99 = state.w66 ^ state.w99;
        state.w66 = state.w132 & ~state.w111;
        state.w52 = state.w122 | state.w66;
        state.w52 = state.w56 & ~state.w52;
        state.w147 = state.w122 | state.w66;
        state.w147 = state.w94 ^ state.w147;
        state.w52 = state.w147 ^ state.w52;
        state.w95 = state.w52 ^ state.w95;
        state.w95 = state.w95 & ~state.w108;
        state.w71 = state.w66 ^ state.w71;
        // w156, w72 and w162 take the merged chains in turn, and the result goes into w23.
        state.w156 = state.w71 ^ state.w156;
        state.w72 = state.w156 ^ state.w72;
        state.w162 = state.w72 ^ state.w162;
        state.w23 = state.w162 ^ state.w23;
        // The new w23 is combined with the w61 block's terms and gated by w7 and w39; the results
        // go into w32, w50 and w54.
        state.w162 = state.w139 ^ state.w23;
        state.w72 = state.w15 | state.w162;
        state.w156 = state.w162 & state.w15;
        state.w156 = state.w162 ^ state.w156;
        state.w156 = state.w7 & ~state.w156;
        state.w162 = state.w23 & ~state.w186;
        state.w162 = state.w131 ^ state.w162;
        state.w68 = state.w162 ^ state.w68;
        state.w68 = state.w7 & ~state.w68;
        state.w66 = state.w23 & state.w178;
        state.w66 = state.w131 ^ state.w66;
        state.w66 = state.w15 | state.w66;
        state.w52 = state.w23 & ~state.w131;
        state.w52 = state.w127 ^ state.w52;
        state.w72 = state.w52 ^ state.w72;
        state.w72 = state.w7 & ~state.w72;
        state.w52 = state.w23 & state.w61;
        state.w66 = state.w52 ^ state.w66;
        state.w72 = state.w66 ^ state.w72;
        state.w72 = state.w39 & state.w72;
        state.w66 = state.w23 & ~state.w186;
        state.w66 = state.w127 ^ state.w66;
        state.w180 = state.w66 ^ state.w180;
        state.w68 = state.w180 ^ state.w68;
        state.w68 = state.w39 & state.w68;
        state.w180 = state.w23 & state.w61;
        state.w180 = state.w31 ^ state.w180;
        state.w140 = state.w180 ^ state.w140;
        state.w140 = state.w7 & state.w140;
        state.w180 = state.w23 & ~state.w131;
        state.w180 = state.w139 ^ state.w180;
        state.w140 = state.w180 ^ state.w140;
        state.w140 = state.w39 & ~state.w140;
        state.w178 = state.w23 & ~state.w178;
        state.w178 = state.w186 ^ state.w178;
        state.w58 = state.w178 ^ state.w58;
        state.w178 = state.w23 & state.w131;
        state.w178 = state.w181 ^ state.w178;
        state.w184 = state.w178 ^ state.w184;
        state.w184 = state.w7 & state.w184;
        state.w83 = state.w178 ^ state.w83;
        state.w81 = state.w83 ^ state.w81;
        state.w140 = state.w81 ^ state.w140;
        // w140 is built fresh and xored with w122, which still has its incoming value because w122
        // is only rewritten in the w115 part.
        state.w140 = state.w140 ^ state.w122;
        state.w81 = state.w23 & state.w61;
        state.w81 = state.w61 ^ state.w81;
        state.w81 = state.w81 & state.w15;
        state.w81 = state.w7 & ~state.w81;
        state.w81 = state.w58 ^ state.w81;
        state.w58 = state.w23 & ~state.w131;
        state.w58 = state.w131 ^ state.w58;
        state.w183 = state.w58 ^ state.w183;
        state.w183 = state.w7 & state.w183;
        state.w183 = state.w39 & ~state.w183;
        state.w183 = state.w81 ^ state.w183;
        // w32 changes here; the w120 chain near the top read its incoming value, and all later
        // reads see this one.
        state.w32 = state.w183 ^ state.w32;
        // w183, w81 and w58 all get w32 with w159 lanes cleared, w131 becomes w159 with w32 lanes
        // cleared, and w83 their OR; with w32=1 and w159=0, w183=1, w131=0 and w83=1.
        state.w183 = state.w32 & ~state.w159;
        state.w81 = state.w32 & ~state.w159;
        state.w58 = state.w32 & ~state.w159;
        state.w131 = state.w159 | state.w32;
        state.w131 = state.w32 ^ state.w131;
        state.w83 = state.w159 | state.w32;
        state.w178 = state.w23 & ~state.w61;
        state.w178 = state.w139 ^ state.w178;
        state.w139 = state.w178 ^ state.w15;
        state.w184 = state.w139 ^ state.w184;
        state.w68 = state.w184 ^ state.w68;
        state.w50 = state.w68 ^ state.w50;
        // Splits the new w50 and w4 into combinations for the w42 update and the final w26
        // section; with w50=1 and w4=0, w68=1, w184=0, w139=1, w181=0, w186=0, w180=1 and w66=1.
        state.w68 = state.w4 | state.w50;
        state.w184 = state.w50 & state.w4;
        state.w139 = state.w50 ^ state.w4;
        state.w181 = state.w4 & ~state.w50;
        state.w186 = state.w4 & ~state.w181;
        state.w180 = state.w50 & ~state.w4;
        state.w66 = state.w4 | state.w180;
        state.w178 = state.w15 | state.w178;
        state.w178 = state.w162 ^ state.w178;
        state.w156 = state.w178 ^ state.w156;
        state.w72 = state.w156 ^ state.w72;
        // w54 changes here; the w38 block above gated by its incoming value, and no step below
        // reads it.
        state.w54 = state.w72 ^ state.w54;
        // w71 and w111 are finished with w56 and w36, and with w163 and w99 they flow into w117.
        state.w71 = state.w56 | state.w71;
        state.w71 = state.w0 ^ state.w71;
        state.w71 = state.w71 & ~state.w36;
        state.w111 = state.w56 | state.w111;
        state.w163 = state.w111 ^ state.w163;
        state.w163 = state.w108 | state.w163;
        state.w163 = state.w99 ^ state.w163;
        state.w117 = state.w163 ^ state.w117;
        // Combines the new w117 with w134, w11, w161, w41, w129 and w112. The results merge into
        // w14 and w42 and are xored into w105, w36, w38, w76, w24 and w93.
        state.w163 = state.w117 & ~state.w134;
        state.w99 = state.w163 & ~state.w11;
        state.w99 = state.w117 ^ state.w99;
        state.w111 = state.w161 | state.w99;
        state.w111 = state.w117 ^ state.w111;
        state.w111 = state.w41 | state.w111;
        // w56 and w0 are both reset to w163&~w161 and go separate ways; the w56 lanes reach w36,
        // and w0 is finished with w17 before its xor into w73.
        state.w56 = state.w163 & ~state.w161;
        state.w0 = state.w163 & ~state.w161;
        state.w158 = state.w117 & ~state.w158;
        state.w158 = state.w1 ^ state.w158;
        // w129 here is the value updated in the w61 block, so this step must stay below that
        // update.
        state.w1 = state.w129 & state.w158;
        state.w72 = state.w117 | state.w67;
        state.w72 = state.w72 & ~state.w129;
        state.w72 = state.w158 ^ state.w72;
        state.w158 = state.w134 & ~state.w117;
        state.w156 = state.w158 & ~state.w11;
        state.w178 = state.w156 & ~state.w161;
        state.w156 = state.w161 | state.w156;
        state.w130 = state.w117 | state.w130;
        state.w130 = state.w64 ^ state.w130;
        state.w1 = state.w130 ^ state.w1;
        state.w130 = state.w134 | state.w117;
        state.w162 = state.w11 | state.w130;
        state.w127 = state.w161 | state.w130;
        state.w127 = state.w130 ^ state.w127;
        state.w52 = state.w130 & ~state.w11;
        state.w52 = state.w134 ^ state.w52;
        state.w0 = state.w52 ^ state.w0;
        state.w0 = state.w41 | state.w0;
        state.w52 = state.w130 & ~state.w11;
        state.w147 = state.w130 & ~state.w11;
        state.w94 = state.w130 & ~state.w117;
        state.w166 = state.w11 | state.w94;
        state.w166 = state.w163 ^ state.w166;
        state.w17 = state.w130 & ~state.w11;
        state.w17 = state.w161 | state.w17;
        state.w168 = state.w117 & state.w168;
        state.w168 = state.w129 & ~state.w168;
        state.w57 = state.w134 & state.w117;
        state.w185 = state.w57 & ~state.w11;
        state.w185 = state.w117 ^ state.w185;
        state.w48 = state.w161 | state.w185;
        state.w185 = state.w185 & state.w161;
        state.w185 = state.w117 ^ state.w185;
        state.w185 = state.w41 | state.w185;
        state.w96 = state.w117 & ~state.w57;
        state.w137 = state.w11 | state.w96;
        state.w137 = state.w130 ^ state.w137;
        state.w156 = state.w137 ^ state.w156;
        state.w111 = state.w156 ^ state.w111;
        state.w147 = state.w96 ^ state.w147;
        state.w73 = state.w147 ^ state.w73;
        state.w73 = state.w73 & ~state.w41;
        state.w73 = state.w127 ^ state.w73;
        state.w73 = state.w112 & ~state.w73;
        state.w178 = state.w57 ^ state.w178;
        state.w127 = state.w57 & ~state.w11;
        state.w127 = state.w158 ^ state.w127;
        state.w158 = state.w11 | state.w117;
        state.w158 = state.w130 ^ state.w158;
        state.w158 = state.w161 & ~state.w158;
        state.w158 = state.w117 ^ state.w158;
        state.w158 = state.w158 & ~state.w41;
        // w6, like w172 further down, is read before any write in this method and has its w117
        // lanes cleared, then feeds the w119 and w173 chains.
        state.w6 = state.w6 & ~state.w117;
        state.w74 = state.w117 & state.w74;
        state.w74 = state.w98 ^ state.w74;
        state.w74 = state.w129 & state.w74;
        state.w74 = state.w176 ^ state.w74;
        state.w74 = state.w161 | state.w74;
        state.w74 = state.w1 ^ state.w74;
        // This is the second change to w42 in one call; the w42-gated chains near the top used the
        // earlier value, and steps from here use the new one.
        state.w42 = state.w74 ^ state.w42;
        // w74 and w1 are built from the new w42 and the w4/w50 terms and are kept until the last
        // steps, where they are merged.
        state.w74 = state.w42 & ~state.w186;
        state.w74 = state.w50 ^ state.w74;
        state.w74 = state.w124 | state.w74;
        state.w1 = state.w42 & ~state.w180;
        // w176 = w134^w117 feeds w98, w162 and w182, and later w52, before it goes out of use.
        state.w176 = state.w134 ^ state.w117;
        state.w98 = state.w176 & ~state.w11;
        state.w98 = state.w57 ^ state.w98;
        state.w48 = state.w98 ^ state.w48;
        state.w185 = state.w48 ^ state.w185;
        state.w162 = state.w176 ^ state.w162;
        state.w17 = state.w162 ^ state.w17;
        state.w0 = state.w17 ^ state.w0;
        state.w73 = state.w0 ^ state.w73;
        // The new w14 is multiplied by w187 and the w22/w187 terms; w17 reaches the w30 step, w0
        // and w73 are built but not read again, and most of the others are soon reused for other
        // terms.
        state.w14 = state.w73 ^ state.w14;
        // w187 xor (w14&w187) is w187 with w14 lanes cleared; with w14=1 and w187=1 the lane is 0.
        state.w73 = state.w14 & state.w187;
        state.w73 = state.w187 ^ state.w73;
        state.w0 = state.w78 ^ state.w14;
        state.w17 = state.w14 & state.w187;
        state.w17 = state.w22 ^ state.w17;
        state.w162 = state.w14 & state.w141;
        state.w48 = state.w14 & ~state.w187;
        state.w48 = state.w187 ^ state.w48;
        state.w98 = state.w14 & state.w22;
        state.w98 = state.w141 ^ state.w98;
        state.w57 = state.w14 & state.w182;
        state.w57 = state.w3 ^ state.w57;
        state.w3 = state.w14 & state.w3;
        state.w3 = state.w104 ^ state.w3;
        state.w130 = state.w14 & ~state.w27;
        state.w130 = state.w141 ^ state.w130;
        state.w147 = state.w14 & ~state.w187;
        state.w147 = state.w22 ^ state.w147;
        state.w96 = state.w14 & ~state.w187;
        state.w96 = state.w182 ^ state.w96;
        state.w156 = state.w14 & state.w27;
        state.w156 = state.w27 ^ state.w156;
        state.w137 = state.w14 & ~state.w78;
        state.w137 = state.w104 ^ state.w137;
        state.w104 = state.w14 & state.w187;
        state.w104 = state.w182 ^ state.w104;
        // w182 is reused for a chain masked by w41 and w112 that ends in w105, and then w52 and
        // w158 merge with w56 into w36.
        state.w182 = state.w176 & ~state.w11;
        state.w182 = state.w163 ^ state.w182;
        state.w56 = state.w182 ^ state.w56;
        state.w56 = state.w56 & ~state.w41;
        state.w56 = state.w112 & ~state.w56;
        state.w182 = state.w161 | state.w176;
        state.w182 = state.w99 ^ state.w182;
        state.w182 = state.w182 & ~state.w41;
        state.w182 = state.w178 ^ state.w182;
        state.w182 = state.w112 & state.w182;
        state.w182 = state.w111 ^ state.w182;
        state.w105 = state.w182 ^ state.w105;
        state.w52 = state.w176 ^ state.w52;
        state.w52 = state.w161 | state.w52;
        state.w52 = state.w166 ^ state.w52;
        state.w158 = state.w52 ^ state.w158;
        state.w56 = state.w158 ^ state.w56;
        state.w36 = state.w56 ^ state.w36;
        // w172, w93, w119 and w173 are read before any write in this method; the w173 chain
        // updates w38 a second time, and no step below reads the new w38.
        state.w172 = state.w172 & ~state.w117;
        state.w93 = state.w117 & state.w93;
        state.w93 = state.w129 & state.w93;
        state.w119 = state.w117 & ~state.w119;
        state.w119 = state.w177 ^ state.w119;
        state.w119 = state.w129 & state.w119;
        state.w119 = state.w6 ^ state.w119;
        state.w119 = state.w161 | state.w119;
        state.w173 = state.w117 & state.w173;
        state.w173 = state.w97 ^ state.w173;
        state.w173 = state.w129 & state.w173;
        state.w173 = state.w172 ^ state.w173;
        state.w173 = state.w161 | state.w173;
        state.w173 = state.w72 ^ state.w173;
        state.w38 = state.w173 ^ state.w38;
        // w173 is rebuilt from w161, w117, w127 and w60 and goes into w76, which the next block
        // splits against w32 and w159.
        state.w173 = state.w161 | state.w117;
        state.w173 = state.w127 ^ state.w173;
        state.w173 = state.w41 | state.w173;
        state.w174 = state.w117 & ~state.w174;
        state.w174 = state.w60 ^ state.w174;
        state.w60 = state.w11 | state.w117;
        state.w60 = state.w161 | state.w60;
        state.w60 = state.w94 ^ state.w60;
        state.w173 = state.w60 ^ state.w173;
        state.w173 = state.w112 & ~state.w173;
        state.w173 = state.w185 ^ state.w173;
        state.w76 = state.w173 ^ state.w76;
        // With w76=1, w32=0 and w159=0, w173 becomes 0 after its final xor, w60=1, w94=1, w127=1,
        // w72=1, w172=0, w97=0 and w177=1.
        state.w173 = state.w32 | state.w76;
        state.w185 = state.w159 | state.w173;
        state.w173 = state.w159 | state.w173;
        state.w173 = state.w76 ^ state.w173;
        state.w60 = state.w76 ^ state.w32;
        state.w94 = state.w159 | state.w60;
        state.w127 = state.w60 & ~state.w159;
        state.w72 = state.w60 ^ state.w159;
        state.w172 = state.w32 & ~state.w76;
        state.w97 = state.w32 & ~state.w172;
        state.w97 = state.w159 | state.w97;
        state.w97 = state.w172 ^ state.w97;
        state.w183 = state.w172 ^ state.w183;
        state.w127 = state.w172 ^ state.w127;
        state.w6 = state.w76 & state.w32;
        state.w6 = state.w6 ^ state.w159;
        state.w177 = state.w76 & ~state.w32;
        state.w56 = state.w32 | state.w177;
        state.w94 = state.w56 ^ state.w94;
        state.w56 = state.w56 & ~state.w159;
        state.w56 = state.w76 ^ state.w56;
        state.w158 = state.w159 | state.w177;
        state.w158 = state.w60 ^ state.w158;
        state.w60 = state.w177 & ~state.w159;
        state.w58 = state.w177 ^ state.w58;
        // w171 is read before any write in this method; the chain merges with w119 and updates
        // w24, whose incoming value the w145 step near the top had used.
        state.w171 = state.w117 & ~state.w171;
        state.w171 = state.w154 ^ state.w171;
        state.w171 = state.w129 & ~state.w171;
        state.w171 = state.w174 ^ state.w171;
        state.w119 = state.w171 ^ state.w119;
        state.w24 = state.w119 ^ state.w24;
        // Terms from the w76/w32/w159 split are combined with the new w24 and gated by w86, whose
        // value was set in the w55 section.
        state.w173 = state.w173 & ~state.w24;
        state.w173 = state.w72 ^ state.w173;
        state.w119 = state.w131 & state.w24;
        state.w119 = state.w83 ^ state.w119;
        state.w119 = state.w86 & ~state.w119;
        state.w56 = state.w24 | state.w56;
        state.w81 = state.w24 & ~state.w81;
        state.w81 = state.w94 ^ state.w81;
        state.w131 = state.w131 & state.w24;
        state.w131 = state.w185 ^ state.w131;
        state.w119 = state.w131 ^ state.w119;
        state.w131 = state.w172 & ~state.w24;
        state.w131 = state.w172 ^ state.w131;
        state.w131 = state.w86 & ~state.w131;
        state.w131 = state.w81 ^ state.w131;
        state.w158 = state.w24 & ~state.w158;
        state.w158 = state.w72 ^ state.w158;
        state.w83 = state.w24 & ~state.w83;
        state.w83 = state.w127 ^ state.w83;
        state.w83 = state.w86 & ~state.w83;
        state.w83 = state.w56 ^ state.w83;
        state.w172 = state.w24 & ~state.w172;
        state.w172 = state.w76 ^ state.w172;
        state.w172 = state.w86 & ~state.w172;
        state.w172 = state.w173 ^ state.w172;
        state.w97 = state.w97 ^ state.w24;
        state.w173 = state.w24 & ~state.w6;
        state.w173 = state.w76 ^ state.w173;
        state.w173 = state.w173 & state.w86;
        state.w173 = state.w97 ^ state.w173;
        state.w6 = state.w24 | state.w6;
        state.w6 = state.w72 ^ state.w6;
        state.w6 = state.w86 & ~state.w6;
        state.w72 = state.w32 | state.w24;
        state.w58 = state.w58 & state.w24;
        state.w58 = state.w183 ^ state.w58;
        state.w58 = state.w86 & ~state.w58;
        state.w58 = state.w158 ^ state.w58;
        state.w158 = state.w24 & ~state.w32;
        state.w60 = state.w60 & state.w24;
        state.w60 = state.w32 ^ state.w60;
        state.w6 = state.w60 ^ state.w6;
        state.w60 = state.w24 & ~state.w32;
        // w175 and w64 are read before any write in this method; w93 is then set fresh, ending
        // with an xor with w44, instead of being updated from itself.
        state.w175 = state.w117 & state.w175;
        state.w175 = state.w136 ^ state.w175;
        state.w93 = state.w175 ^ state.w93;
        state.w93 = state.w93 & ~state.w161;
        state.w64 = state.w117 & ~state.w64;
        state.w64 = state.w167 ^ state.w64;
        state.w168 = state.w64 ^ state.w168;
        state.w93 = state.w168 ^ state.w93;
        state.w93 = state.w93 ^ state.w44;
        // w122 changes here, after every earlier read used its incoming value, and the chain
        // passes through w114, w71 and w95 into w115.
        state.w122 = state.w44 & ~state.w122;
        state.w122 = state.w102 ^ state.w122;
        state.w114 = state.w122 ^ state.w114;
        state.w71 = state.w114 ^ state.w71;
        state.w95 = state.w71 ^ state.w95;
        state.w115 = state.w95 ^ state.w115;
        // Splits w9 and the new w115 under w134 and w63; with w9=1, w115=0, w134=1 and w63=0,
        // w95=1, w71=1, w114=0 and w102 becomes 1.
        state.w95 = state.w9 & ~state.w115;
        state.w71 = state.w134 & state.w95;
        state.w114 = state.w115 & state.w9;
        state.w102 = state.w134 & state.w114;
        state.w102 = state.w95 ^ state.w102;
        state.w102 = state.w63 | state.w102;
        state.w95 = state.w9 | state.w115;
        state.w95 = state.w134 & ~state.w95;
        state.w95 = state.w95 & state.w63;
        state.w95 = state.w100 ^ state.w95;
        state.w100 = state.w115 & ~state.w9;
        state.w44 = state.w134 & state.w100;
        state.w44 = state.w100 ^ state.w44;
        state.w44 = state.w44 & state.w63;
        state.w71 = state.w100 ^ state.w71;
        state.w168 = state.w63 | state.w71;
        state.w71 = state.w71 & state.w63;
        state.w100 = state.w9 | state.w100;
        state.w64 = state.w134 & state.w100;
        state.w64 = state.w114 ^ state.w64;
        state.w71 = state.w64 ^ state.w71;
        state.w100 = state.w100 ^ state.w134;
        state.w100 = state.w63 & state.w100;
        state.w100 = state.w142 ^ state.w100;
        state.w100 = state.w89 & ~state.w100;
        state.w142 = state.w115 & ~state.w63;
        state.w142 = state.w148 ^ state.w142;
        state.w142 = state.w89 & ~state.w142;
        state.w142 = state.w71 ^ state.w142;
        state.w142 = state.w142 & ~state.w112;
        // w71 is reused as w115^w9 after the steps above have read its older value; w95, w148 and
        // w168 then build on it.
        state.w71 = state.w115 ^ state.w9;
        state.w144 = state.w71 ^ state.w144;
        state.w144 = state.w89 & state.w144;
        state.w144 = state.w95 ^ state.w144;
        state.w95 = state.w134 & ~state.w71;
        state.w95 = state.w9 ^ state.w95;
        state.w148 = state.w63 | state.w95;
        state.w95 = state.w63 | state.w95;
        state.w64 = state.w134 & ~state.w71;
        state.w64 = state.w115 ^ state.w64;
        state.w95 = state.w64 ^ state.w95;
        state.w95 = state.w89 & ~state.w95;
        state.w95 = state.w168 ^ state.w95;
        state.w95 = state.w95 & ~state.w112;
        state.w168 = state.w134 & ~state.w71;
        state.w168 = state.w63 | state.w168;
        state.w114 = state.w134 & ~state.w115;
        state.w114 = state.w71 ^ state.w114;
        state.w114 = state.w114 ^ state.w63;
        // w138 and w19 still hold the terms saved after the w9 update; they are merged here and go
        // into w30.
        state.w138 = state.w115 ^ state.w138;
        state.w102 = state.w138 ^ state.w102;
        state.w19 = state.w102 ^ state.w19;
        state.w95 = state.w19 ^ state.w95;
        state.w30 = state.w95 ^ state.w30;
        // w17 came from the w14 products; its lanes where the new w30 is set are cleared.
        state.w17 = state.w17 & ~state.w30;
        // w95 is rebuilt and merged with w142 into w40, and the next block splits w40 against w24
        // and w32.
        state.w95 = state.w89 & state.w138;
        state.w95 = state.w114 ^ state.w95;
        state.w142 = state.w95 ^ state.w142;
        state.w40 = state.w142 ^ state.w40;
        // Terms of w40, w24 and w32 are built here; most of them reuse words whose earlier values
        // the w24 block has already read.
        state.w142 = state.w40 ^ state.w24;
        state.w95 = state.w32 | state.w40;
        state.w95 = state.w142 ^ state.w95;
        state.w114 = state.w40 & ~state.w24;
        state.w19 = state.w114 & ~state.w32;
        state.w102 = state.w114 & ~state.w32;
        state.w167 = state.w24 | state.w114;
        state.w175 = state.w167 & ~state.w32;
        state.w136 = state.w167 & ~state.w32;
        state.w136 = state.w24 ^ state.w136;
        state.w60 = state.w114 ^ state.w60;
        state.w183 = state.w114 & ~state.w32;
        state.w183 = state.w24 ^ state.w183;
        state.w97 = state.w40 | state.w24;
        state.w72 = state.w97 ^ state.w72;
        state.w97 = state.w40 & ~state.w32;
        state.w56 = state.w24 & ~state.w40;
        state.w102 = state.w56 ^ state.w102;
        state.w127 = state.w24 & ~state.w56;
        state.w175 = state.w127 ^ state.w175;
        state.w81 = state.w32 | state.w127;
        state.w81 = state.w56 ^ state.w81;
        state.w185 = state.w56 & ~state.w32;
        state.w185 = state.w167 ^ state.w185;
        state.w167 = state.w56 ^ state.w32;
        state.w94 = state.w40 & ~state.w32;
        state.w94 = state.w40 ^ state.w94;
        state.w171 = state.w40 & state.w24;
        state.w171 = state.w171 & ~state.w32;
        state.w171 = state.w127 ^ state.w171;
        // w148 and w168 are finished with the saved w138 and w144 terms and gated by w89 and w112,
        // and the result goes into w12.
        state.w148 = state.w138 ^ state.w148;
        state.w148 = state.w89 & state.w148;
        state.w168 = state.w138 ^ state.w168;
        state.w148 = state.w168 ^ state.w148;
        state.w148 = state.w148 | state.w112;
        state.w148 = state.w144 ^ state.w148;
        state.w12 = state.w148 ^ state.w12;
        // w148 is rebuilt from w134&w115 and merged with w100, w44 and w112 into w26.
        state.w148 = state.w134 & state.w115;
        state.w148 = state.w71 ^ state.w148;
        state.w71 = state.w63 & state.w148;
        state.w71 = state.w138 ^ state.w71;
        state.w100 = state.w71 ^ state.w100;
        state.w148 = state.w63 & ~state.w148;
        state.w148 = state.w64 ^ state.w148;
        state.w148 = state.w89 & state.w148;
        state.w148 = state.w44 ^ state.w148;
        state.w148 = state.w112 | state.w148;
        state.w148 = state.w100 ^ state.w148;
        state.w26 = state.w148 ^ state.w26;
        // w4 xor (w26&w4) is w4 with w26 lanes cleared; the result is then restricted to lanes
        // clear in w42.
        state.w148 = state.w26 & state.w4;
        state.w148 = state.w4 ^ state.w148;
        state.w148 = state.w42 & ~state.w148;
        state.w100 = state.w26 & state.w180;
        state.w100 = state.w4 ^ state.w100;
        state.w44 = state.w42 & ~state.w100;
        state.w100 = state.w42 & ~state.w100;
        state.w64 = state.w4 ^ state.w26;
        state.w64 = state.w42 & ~state.w64;
        state.w71 = state.w26 & state.w139;
        state.w71 = state.w139 ^ state.w71;
        state.w138 = state.w42 & ~state.w26;
        state.w144 = state.w26 & state.w4;
        state.w144 = state.w186 ^ state.w144;
        state.w144 = state.w42 & ~state.w144;
        state.w168 = state.w26 & ~state.w180;
        state.w168 = state.w181 ^ state.w168;
        state.w138 = state.w168 ^ state.w138;
        state.w148 = state.w168 ^ state.w148;
        state.w148 = state.w148 & ~state.w124;
        state.w168 = state.w26 & ~state.w4;
        state.w168 = state.w181 ^ state.w168;
        state.w168 = state.w42 & state.w168;
        state.w127 = state.w26 & state.w181;
        state.w127 = state.w181 ^ state.w127;
        state.w174 = state.w26 & ~state.w181;
        state.w174 = state.w50 ^ state.w174;
        state.w64 = state.w174 ^ state.w64;
        state.w64 = state.w64 & ~state.w124;
        // w68 held w4|w50, so this keeps lanes where w26 is set and w4, w50 and w42 are all clear;
        // with w26=1 and the rest 0 the lane is 1 before the OR with w124.
        state.w68 = state.w26 & ~state.w68;
        state.w68 = state.w68 & ~state.w42;
        state.w68 = state.w124 | state.w68;
        state.w68 = state.w138 ^ state.w68;
        state.w138 = state.w26 & state.w50;
        state.w138 = state.w186 ^ state.w138;
        state.w138 = state.w42 & ~state.w138;
        state.w174 = state.w26 & state.w4;
        state.w174 = state.w42 & ~state.w174;
        state.w174 = state.w71 ^ state.w174;
        state.w174 = state.w174 & ~state.w124;
        // w177 is built from w4 and w26 and xored into w1, which still holds w42&~w180 from after
        // the w42 update.
        state.w177 = state.w26 & ~state.w181;
        state.w177 = state.w4 ^ state.w177;
        state.w1 = state.w177 ^ state.w1;
        // w74 takes the merged w1, finishing the word begun after the w42 update; this is the last
        // write of the call.
        state.w74 = state.w1 ^ state.w74;
    }
}
