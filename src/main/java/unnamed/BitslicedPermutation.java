/*
 * Runs one fixed, branch-free Boolean circuit over the numbered word fields of a shared
 * CipherState. Every bit position is evaluated independently, because Java's &, |, ^ and ~ act
 * lane by lane. The work falls into stages. Each stage builds an expression from words already in
 * the state and XORs it into one accumulating field. That freshly updated field then gates the
 * next group of terms through AND, AND-NOT or OR. Many fields act first as inputs and are later
 * overwritten as scratch, so the exact statement order is part of the contract.
 */
package unnamed;

/**
 * Wraps a single CipherState and applies StateTransform by rewriting that object's fields. Each
 * call starts from whatever values the previous call or any other holder of the same state left
 * behind.
 */
final class BitslicedPermutation implements StateTransform {
    /**
     * Reference to the caller's state object; permute writes every result straight into it, so
     * other code holding the same reference sees the changes immediately. A null here makes
     * permute throw NullPointerException at its first statement.
     */
    private CipherState state;

    /**
     * Stores the given reference as is, with no validation, so the caller and this transform share
     * one mutable state.
     */
    BitslicedPermutation(CipherState state) {
        this.state = state;
    }

    // Bitsliced boolean circuit that updates the shared state words in place; the arguments are not used.
    @Override
    public final void permute(byte[] input, byte[] output) {
        // The opening three statements compute w1 = w4 ^ ((w2 ^ w1) & ~w3) per lane. For example,
        // with w2=1, w1=0, w3=1 and w4=1, the XOR gives 1, AND-NOT w3 clears it to 0, and XOR w4
        // yields 1.
        state.w1 = state.w2 ^ state.w1;
        state.w1 = state.w1 & ~state.w3;
        state.w1 = state.w4 ^ state.w1;
        // Folds the new w1 into w5, gates it by w6 and XORs in w7, so w8 ends up as w8 ^ w7 ^ (w6
        // & ~(w1 ^ w5)). From here on, w8 together with w9, w10, w13 and w19 drives most of the
        // first stage.
        state.w5 = state.w1 ^ state.w5;
        state.w5 = state.w6 & ~state.w5;
        state.w5 = state.w7 ^ state.w5;
        state.w8 = state.w5 ^ state.w8;
        // Precomputes reusable products of w8, w9 and w10. Note that w2 = w9 & ~(w8 & w9)
        // simplifies to w9 & ~w8. w1 is free to reuse as scratch because its earlier value has
        // already been folded into w5.
        state.w5 = state.w8 & ~state.w9;
        state.w7 = state.w10 & state.w5;
        state.w6 = state.w10 & ~state.w8;
        state.w1 = state.w10 & state.w8;
        state.w4 = state.w8 & state.w9;
        state.w2 = state.w9 & ~state.w4;
        state.w11 = state.w4 ^ state.w11;
        state.w1 = state.w4 ^ state.w1;
        // Captures w13 & w1 into w12 before the next statement widens w1 to w1 | w13. w12 is read
        // again much later, when the w88 term is assembled, and needs this narrower value.
        state.w12 = state.w13 & state.w1;
        state.w1 = state.w1 | state.w13;
        state.w14 = state.w10 & state.w4;
        state.w14 = state.w8 ^ state.w14;
        state.w14 = state.w14 | state.w13;
        // w15 briefly holds w15 ^ w4. The next lines gate it by w13 in two ways (AND, then OR) and
        // XOR each with w11, giving w16 and w17 as a pair of alternatives.
        state.w15 = state.w4 ^ state.w15;
        state.w16 = state.w13 & state.w15;
        state.w16 = state.w11 ^ state.w16;
        state.w17 = state.w15 | state.w13;
        state.w17 = state.w11 ^ state.w17;
        state.w18 = state.w8 ^ state.w18;
        state.w18 = state.w13 & state.w18;
        state.w18 = state.w15 ^ state.w18;
        // Clearing lanes with & ~w19, as here, or forcing them to 1 with | w19 elsewhere, is how
        // w19 masks whole sub-terms during this first stage.
        state.w18 = state.w18 & ~state.w19;
        // w15 is reused as w8 | w9 once its previous value has been consumed by w16, w17 and w18.
        state.w15 = state.w8 | state.w9;
        state.w11 = state.w10 & ~state.w15;
        state.w11 = state.w9 ^ state.w11;
        state.w11 = state.w13 & state.w11;
        state.w20 = state.w10 & state.w15;
        state.w20 = state.w2 ^ state.w20;
        state.w21 = state.w13 | state.w20;
        state.w21 = state.w22 ^ state.w21;
        state.w11 = state.w20 ^ state.w11;
        state.w11 = state.w11 & ~state.w19;
        // w10 & w15 is computed a second time because w20 was overwritten in between. The next
        // line narrows w15 to (w8 | w9) & ~w9, which equals w8 & ~w9, the same product held in w5.
        state.w20 = state.w10 & state.w15;
        state.w15 = state.w15 & ~state.w9;
        state.w20 = state.w15 ^ state.w20;
        state.w20 = state.w13 | state.w20;
        state.w22 = state.w10 & ~state.w15;
        state.w22 = state.w5 ^ state.w22;
        state.w22 = state.w22 & ~state.w13;
        // w23 = w9 & ~w8 is the same product as w2, but it is kept in its own word because w2 and
        // w23 are consumed at different points. XORing it into w24 updates that state word.
        state.w23 = state.w9 & ~state.w8;
        state.w24 = state.w23 ^ state.w24;
        state.w25 = state.w24 & ~state.w13;
        state.w25 = state.w6 ^ state.w25;
        state.w25 = state.w19 | state.w25;
        state.w25 = state.w21 ^ state.w25;
        state.w21 = state.w24 & ~state.w13;
        state.w21 = state.w8 ^ state.w21;
        state.w21 = state.w19 | state.w21;
        state.w6 = state.w10 & state.w23;
        state.w6 = state.w15 ^ state.w6;
        state.w22 = state.w6 ^ state.w22;
        state.w22 = state.w19 | state.w22;
        // w15 becomes w8 ^ w9 and keeps that value until the w88 term is built. By then w9 has
        // been replaced, so that term deliberately sees the older w9 through w15.
        state.w15 = state.w8 ^ state.w9;
        state.w7 = state.w15 ^ state.w7;
        state.w14 = state.w7 ^ state.w14;
        state.w18 = state.w14 ^ state.w18;
        state.w14 = state.w10 & ~state.w15;
        state.w14 = state.w2 ^ state.w14;
        state.w20 = state.w14 ^ state.w20;
        state.w22 = state.w20 ^ state.w22;
        state.w20 = state.w10 & ~state.w15;
        state.w20 = state.w5 ^ state.w20;
        state.w20 = state.w13 & state.w20;
        state.w20 = state.w24 ^ state.w20;
        state.w20 = state.w20 & ~state.w19;
        state.w20 = state.w16 ^ state.w20;
        // w20 becomes w26 & ~(...), so lanes where w26 is 1 drop this whole sub-expression. The
        // next block instead keeps its sub-expression only where w26 is 1.
        state.w20 = state.w26 & ~state.w20;
        state.w16 = state.w10 & state.w15;
        state.w16 = state.w5 ^ state.w16;
        state.w16 = state.w16 & ~state.w13;
        state.w16 = state.w4 ^ state.w16;
        state.w16 = state.w16 & ~state.w19;
        state.w16 = state.w17 ^ state.w16;
        state.w16 = state.w16 & state.w26;
        state.w16 = state.w22 ^ state.w16;
        // Completes the first stage: w16 is XORed into w27. The updated w27 is the gate for the
        // whole next block.
        state.w27 = state.w16 ^ state.w27;
        // The pattern x = y ^ (x & w27) picks one of two results per lane. Where w27 is 1 the lane
        // gets y ^ x, and where it is 0 the lane gets y. With w28=1 and w29=0 the result is 1 or 0
        // accordingly.
        state.w28 = state.w28 & state.w27;
        state.w28 = state.w29 ^ state.w28;
        state.w29 = state.w27 & state.w30;
        state.w29 = state.w31 ^ state.w29;
        // w32 is assembled as (w30 ^ (w27 | w35)) ^ (w34 & (w33 ^ (w27 & w32))) and then XORed
        // with w10. w10 still holds its value from the start of this call here, because it is not
        // reused as scratch until the w88 block.
        state.w32 = state.w27 & state.w32;
        state.w32 = state.w33 ^ state.w32;
        state.w32 = state.w34 & state.w32;
        state.w35 = state.w27 | state.w35;
        state.w35 = state.w30 ^ state.w35;
        state.w32 = state.w35 ^ state.w32;
        state.w32 = state.w32 ^ state.w10;
        // Precomputes every two-input combination of w32 and w36 that the w68 block needs. Because
        // w35 = w32 & w36, the value w36 & ~w35 reduces to w36 & ~w32, the same as w17.
        state.w35 = state.w32 & state.w36;
        state.w30 = state.w36 & ~state.w35;
        state.w33 = state.w32 & ~state.w36;
        state.w31 = state.w37 & state.w32;
        state.w16 = state.w32 ^ state.w36;
        state.w22 = state.w36 | state.w32;
        state.w17 = state.w36 & ~state.w32;
        // Builds w38 from the w27-gated w38 and w39, masks it by w34 and XORs w28, then folds the
        // result into w40.
        state.w38 = state.w27 & ~state.w38;
        state.w38 = state.w39 ^ state.w38;
        state.w38 = state.w34 & ~state.w38;
        state.w38 = state.w28 ^ state.w38;
        state.w40 = state.w38 ^ state.w40;
        // (w40 | w41) ^ w41 simplifies to w40 & ~w41. The result is then masked by w42.
        state.w38 = state.w40 | state.w41;
        state.w38 = state.w41 ^ state.w38;
        state.w38 = state.w38 & ~state.w42;
        // Stores the complement and the two-input products of w40, w41 and w42. The XOR kept in w5
        // and the OR kept in w14 are reused when the w135 terms are built further down.
        state.w28 = ~state.w40;
        state.w39 = state.w41 & ~state.w40;
        state.w39 = state.w42 | state.w39;
        state.w5 = state.w41 ^ state.w40;
        state.w24 = state.w5 & state.w42;
        state.w14 = state.w40 | state.w41;
        // Two w27-gated choices (one for w43, one for w45) are XORed together and folded into w47.
        // The two words computed next both equal w47 & ~w48.
        state.w43 = state.w43 & state.w27;
        state.w43 = state.w44 ^ state.w43;
        state.w43 = state.w34 & ~state.w43;
        state.w45 = state.w27 & ~state.w45;
        state.w45 = state.w46 ^ state.w45;
        state.w43 = state.w45 ^ state.w43;
        state.w47 = state.w43 ^ state.w47;
        state.w43 = state.w47 & ~state.w48;
        state.w45 = state.w47 & ~state.w48;
        // Same gated pattern, now updating w51. The next line stores w52 & ~w51 in w49, which is
        // later XORed into the w78 chain.
        state.w49 = state.w49 & state.w27;
        state.w49 = state.w50 ^ state.w49;
        state.w49 = state.w34 & ~state.w49;
        state.w49 = state.w29 ^ state.w49;
        state.w51 = state.w49 ^ state.w51;
        state.w49 = state.w52 & ~state.w51;
        state.w29 = ~state.w51;
        // Rebuilds a term from first-stage words: w10, w15 (still w8 ^ w9), w9, w13 and w6 (w15 ^
        // (w10 & w23)). It then chains it through w11 and w20 into w3.
        state.w50 = state.w10 & ~state.w15;
        state.w50 = state.w9 ^ state.w50;
        state.w50 = state.w50 | state.w13;
        state.w50 = state.w6 ^ state.w50;
        state.w11 = state.w50 ^ state.w11;
        state.w20 = state.w11 ^ state.w20;
        state.w3 = state.w20 ^ state.w3;
        // w3 now gates a block. For example, w53 = w54 ^ (w53 & ~w3) gives w54 in lanes where w3
        // is 1 and w54 ^ w53 where w3 is 0.
        state.w53 = state.w53 & ~state.w3;
        state.w53 = state.w54 ^ state.w53;
        // w54 becomes w58 ^ (w57 & ~(w56 ^ (w3 | w55))). The final OR with w59 forces lanes where
        // w59 is set to 1.
        state.w54 = state.w3 | state.w55;
        state.w54 = state.w56 ^ state.w54;
        state.w54 = state.w57 & ~state.w54;
        state.w54 = state.w58 ^ state.w54;
        state.w54 = state.w54 | state.w59;
        state.w60 = state.w60 & ~state.w3;
        state.w60 = state.w61 ^ state.w60;
        state.w60 = state.w57 & ~state.w60;
        // w62 and w61 are two w3-gated choices that are both XORed with w63. They feed the w64 and
        // w66 chains that end in w68.
        state.w62 = state.w3 & ~state.w62;
        state.w62 = state.w63 ^ state.w62;
        state.w61 = state.w55 & ~state.w3;
        state.w61 = state.w63 ^ state.w61;
        state.w64 = state.w3 | state.w64;
        state.w64 = state.w65 ^ state.w64;
        state.w64 = state.w57 & ~state.w64;
        state.w64 = state.w62 ^ state.w64;
        state.w66 = state.w3 | state.w66;
        state.w66 = state.w67 ^ state.w66;
        state.w66 = state.w66 & state.w57;
        state.w66 = state.w61 ^ state.w66;
        state.w66 = state.w66 | state.w59;
        state.w66 = state.w64 ^ state.w66;
        // Stage result folded into w68. The block below combines w68 with the w32/w36 products
        // prepared earlier, masked by w37, to produce candidates that w171 selects between later.
        state.w68 = state.w66 ^ state.w68;
        state.w66 = state.w68 & ~state.w32;
        state.w66 = state.w17 ^ state.w66;
        state.w66 = state.w37 & state.w66;
        state.w64 = state.w68 & ~state.w32;
        state.w64 = state.w32 ^ state.w64;
        state.w66 = state.w64 ^ state.w66;
        // w61 = (w68 & w35) ^ w16 is folded into w31 here. w61 is then reused for another
        // candidate a few lines below.
        state.w61 = state.w68 & state.w35;
        state.w61 = state.w16 ^ state.w61;
        state.w31 = state.w61 ^ state.w31;
        state.w67 = state.w68 & ~state.w35;
        state.w62 = state.w67 & ~state.w37;
        state.w62 = state.w61 ^ state.w62;
        state.w67 = state.w37 | state.w67;
        state.w67 = state.w64 ^ state.w67;
        state.w64 = state.w68 & ~state.w22;
        state.w64 = state.w22 ^ state.w64;
        state.w64 = state.w64 | state.w37;
        state.w61 = state.w68 & state.w22;
        state.w61 = state.w33 ^ state.w61;
        state.w65 = state.w68 & state.w32;
        state.w65 = state.w16 ^ state.w65;
        // w16 is reused as (w68 & ~w36) ^ w36, which per lane equals w36 | w68. It is then reused
        // again as w68 & w35.
        state.w16 = state.w68 & ~state.w36;
        state.w16 = state.w36 ^ state.w16;
        state.w63 = state.w68 & ~state.w36;
        state.w63 = state.w63 & ~state.w37;
        state.w63 = state.w16 ^ state.w63;
        state.w16 = state.w68 & state.w35;
        state.w58 = state.w68 & state.w17;
        state.w58 = state.w36 ^ state.w58;
        state.w56 = state.w68 & ~state.w35;
        state.w56 = state.w17 ^ state.w56;
        state.w20 = state.w68 & state.w33;
        state.w11 = state.w68 & state.w36;
        state.w11 = state.w33 ^ state.w11;
        state.w11 = state.w11 & ~state.w37;
        state.w11 = state.w65 ^ state.w11;
        // w65 becomes w32 ^ w68 ^ w37, a purely linear candidate.
        state.w65 = state.w32 ^ state.w68;
        state.w65 = state.w65 ^ state.w37;
        state.w30 = state.w30 ^ state.w68;
        state.w30 = state.w37 & ~state.w30;
        state.w30 = state.w16 ^ state.w30;
        state.w22 = state.w68 & ~state.w22;
        state.w22 = state.w37 | state.w22;
        state.w22 = state.w58 ^ state.w22;
        // Final w35 candidate: w16 ^ (w37 & (w36 ^ (w68 & w35))). It reads the old w35 before
        // replacing it.
        state.w35 = state.w68 & state.w35;
        state.w35 = state.w36 ^ state.w35;
        state.w35 = state.w37 & state.w35;
        state.w35 = state.w16 ^ state.w35;
        // XORs w3 into w55, then folds that into w60, completing the w60 chain that was started
        // inside the w3-gated block.
        state.w55 = state.w55 ^ state.w3;
        state.w60 = state.w55 ^ state.w60;
        // w71 takes a w3-gated term masked by w59. After that, w9 is replaced by w9 ^ (w73 ^ (w72
        // & ~w3)). Every later read of w9 sees this new value.
        state.w55 = state.w3 | state.w69;
        state.w55 = state.w70 ^ state.w55;
        state.w71 = state.w55 ^ state.w71;
        state.w71 = state.w71 & ~state.w59;
        state.w55 = state.w72 & ~state.w3;
        state.w55 = state.w73 ^ state.w55;
        state.w9 = state.w55 ^ state.w9;
        state.w55 = ~state.w9;
        // w76 is updated from a w3-gated choice. The lines after it store its two-input products
        // with w52. Both w52 & ~w33 and w2 & ~w52 reduce to products already held (w52 & ~w76 and
        // w76 & ~w52).
        state.w70 = state.w74 & state.w3;
        state.w70 = state.w75 ^ state.w70;
        state.w76 = state.w70 ^ state.w76;
        state.w70 = state.w76 & ~state.w52;
        state.w58 = state.w52 & ~state.w76;
        state.w33 = state.w76 & state.w52;
        state.w50 = state.w52 & ~state.w33;
        state.w6 = state.w76 ^ state.w52;
        state.w46 = state.w6 & state.w51;
        state.w44 = ~state.w76;
        state.w2 = state.w76 | state.w52;
        state.w7 = state.w2 & ~state.w52;
        // w77 is a w3-gated choice masked by w57. It is completed later by XORing in w81.
        state.w77 = state.w3 | state.w77;
        state.w77 = state.w78 ^ state.w77;
        state.w77 = state.w77 & state.w57;
        // w79 is updated from a w3-gated choice. Its products with w48 and w47 follow. The one
        // stored in w73 is extended again in the w186 block.
        state.w72 = state.w3 & ~state.w72;
        state.w72 = state.w73 ^ state.w72;
        state.w79 = state.w72 ^ state.w79;
        state.w72 = state.w79 & state.w48;
        state.w73 = state.w79 & ~state.w47;
        // The w80 choice goes into w82. The result is chained through w71 into w83, so w83 picks
        // up both the w82 and the w71 terms.
        state.w80 = state.w3 | state.w80;
        state.w80 = state.w81 ^ state.w80;
        state.w82 = state.w80 ^ state.w82;
        state.w71 = state.w82 ^ state.w71;
        state.w83 = state.w71 ^ state.w83;
        // w84 = w69 ^ (w84 & w3) reads w69 before it is overwritten as scratch in the w100 block.
        // Moving the two apart would change the result.
        state.w84 = state.w84 & state.w3;
        state.w84 = state.w69 ^ state.w84;
        state.w84 = state.w57 & ~state.w84;
        state.w84 = state.w53 ^ state.w84;
        state.w84 = state.w84 & ~state.w59;
        state.w84 = state.w60 ^ state.w84;
        // Folds the finished w84 chain into w85. The product w85 & w40 is saved in w84 because the
        // w146 block reads it back.
        state.w85 = state.w84 ^ state.w85;
        state.w84 = state.w85 & state.w40;
        // w54 is completed as w54 ^ w77 ^ w8. Here w8 still holds the value computed at the top of
        // this call; it is overwritten a few lines later.
        state.w81 = state.w81 & ~state.w3;
        state.w81 = state.w86 ^ state.w81;
        state.w77 = state.w81 ^ state.w77;
        state.w54 = state.w77 ^ state.w54;
        state.w54 = state.w54 ^ state.w8;
        state.w77 = state.w54 | state.w42;
        state.w81 = state.w54 & state.w42;
        state.w86 = ~state.w54;
        // Updates w87 from a w3-gated term and keeps its complement in w74.
        state.w74 = state.w3 | state.w74;
        state.w74 = state.w75 ^ state.w74;
        state.w87 = state.w74 ^ state.w87;
        state.w74 = ~state.w87;
        // Assembles the w88 term from w10, w15 (still w8 ^ w9 with the older w9), w23, a fresh w8
        // = w4 ^ (w10 & ~w8), and w12 saved near the start. It is masked by w19 and w26.
        state.w15 = state.w10 & state.w15;
        state.w15 = state.w23 ^ state.w15;
        state.w15 = state.w13 & state.w15;
        state.w8 = state.w10 & ~state.w8;
        state.w8 = state.w4 ^ state.w8;
        state.w15 = state.w8 ^ state.w15;
        state.w15 = state.w19 | state.w15;
        state.w12 = state.w8 ^ state.w12;
        state.w15 = state.w12 ^ state.w15;
        state.w15 = state.w26 & ~state.w15;
        state.w15 = state.w18 ^ state.w15;
        state.w88 = state.w15 ^ state.w88;
        // Block keyed by w88, w89 and w90. w91 selects between paired terms, and w97 and w98 mask
        // whole sub-expressions.
        state.w15 = state.w88 | state.w89;
        state.w18 = state.w90 | state.w15;
        state.w18 = state.w88 ^ state.w18;
        state.w12 = state.w15 & state.w91;
        state.w15 = state.w91 & ~state.w15;
        state.w15 = state.w18 ^ state.w15;
        state.w18 = state.w89 & ~state.w88;
        state.w4 = state.w89 & ~state.w18;
        state.w92 = state.w18 ^ state.w92;
        state.w92 = state.w92 & ~state.w91;
        state.w92 = state.w93 ^ state.w92;
        state.w94 = state.w18 ^ state.w94;
        // w10 and w13 become scratch from here. Every use of their first-stage meaning lies above
        // this point.
        state.w10 = state.w88 & ~state.w89;
        state.w13 = state.w91 & ~state.w10;
        state.w13 = state.w94 ^ state.w13;
        state.w95 = state.w13 ^ state.w95;
        state.w96 = state.w10 ^ state.w96;
        state.w96 = state.w91 & ~state.w96;
        state.w96 = state.w4 ^ state.w96;
        state.w96 = state.w97 & ~state.w96;
        state.w4 = state.w89 | state.w10;
        state.w13 = state.w88 ^ state.w89;
        state.w94 = state.w13 & ~state.w90;
        state.w94 = state.w13 ^ state.w94;
        state.w94 = state.w94 & state.w91;
        state.w94 = state.w93 ^ state.w94;
        state.w94 = state.w97 & ~state.w94;
        state.w94 = state.w15 ^ state.w94;
        state.w94 = state.w98 | state.w94;
        // w99 is XORed with w88 ^ w89 held in w13. It then splits into w91-gated forms that are
        // reused when w19 is rebuilt.
        state.w99 = state.w13 ^ state.w99;
        state.w15 = state.w99 & ~state.w91;
        state.w15 = state.w99 ^ state.w15;
        state.w93 = state.w99 & state.w91;
        state.w99 = state.w91 & ~state.w99;
        state.w99 = state.w18 ^ state.w99;
        state.w18 = state.w90 | state.w13;
        state.w18 = state.w10 ^ state.w18;
        state.w18 = state.w91 & ~state.w18;
        state.w10 = state.w13 ^ state.w90;
        state.w12 = state.w10 ^ state.w12;
        state.w96 = state.w12 ^ state.w96;
        state.w94 = state.w96 ^ state.w94;
        // Stage result folded into w100. Below, w100 is combined with w85, w76, w52, w51, w2 and
        // w104 to build candidates for the w146 and w177 blocks.
        state.w100 = state.w94 ^ state.w100;
        state.w94 = state.w85 & ~state.w100;
        state.w12 = state.w100 & state.w2;
        state.w10 = state.w100 & state.w70;
        state.w10 = state.w7 ^ state.w10;
        state.w23 = state.w100 & state.w76;
        state.w23 = state.w6 ^ state.w23;
        state.w23 = state.w23 & state.w51;
        state.w75 = state.w100 ^ state.w85;
        state.w60 = state.w100 & state.w52;
        state.w60 = state.w76 ^ state.w60;
        state.w53 = state.w60 & ~state.w51;
        state.w69 = state.w100 & ~state.w76;
        state.w69 = state.w70 ^ state.w69;
        state.w69 = state.w69 & ~state.w51;
        state.w7 = state.w100 & ~state.w7;
        state.w7 = state.w58 ^ state.w7;
        state.w7 = state.w7 & ~state.w51;
        state.w70 = state.w100 & ~state.w33;
        state.w70 = state.w2 ^ state.w70;
        state.w71 = state.w100 & state.w52;
        state.w53 = state.w71 ^ state.w53;
        state.w71 = state.w100 & ~state.w50;
        state.w71 = state.w6 ^ state.w71;
        state.w82 = state.w51 | state.w71;
        state.w80 = state.w100 & ~state.w76;
        state.w80 = state.w52 ^ state.w80;
        state.w78 = state.w51 | state.w80;
        state.w80 = state.w51 | state.w80;
        state.w58 = state.w100 & state.w58;
        state.w58 = state.w51 | state.w58;
        // Products of w100 and w85. w85 & ~(w100 & w85) reduces to w85 & ~w100, and (w100 | w85) &
        // ~w85 reduces to w100 & ~w85, the same value as w107.
        state.w101 = state.w100 & state.w85;
        state.w102 = state.w85 & ~state.w101;
        state.w103 = state.w104 & state.w101;
        state.w105 = state.w100 | state.w85;
        state.w106 = state.w105 & ~state.w85;
        state.w107 = state.w100 & ~state.w85;
        // w108 and w109 start out equal. They diverge later when different w148-gated terms are
        // folded into each.
        state.w108 = state.w104 & state.w107;
        state.w109 = state.w104 & state.w107;
        state.w110 = state.w100 & ~state.w50;
        state.w110 = state.w2 ^ state.w110;
        state.w58 = state.w110 ^ state.w58;
        state.w82 = state.w110 ^ state.w82;
        state.w110 = state.w100 & ~state.w2;
        state.w110 = state.w2 ^ state.w110;
        state.w110 = state.w51 | state.w110;
        state.w110 = state.w12 ^ state.w110;
        state.w12 = state.w100 & ~state.w50;
        state.w111 = state.w51 | state.w12;
        state.w111 = state.w71 ^ state.w111;
        state.w78 = state.w12 ^ state.w78;
        state.w12 = state.w100 & ~state.w6;
        state.w71 = state.w12 & ~state.w51;
        state.w71 = state.w70 ^ state.w71;
        state.w46 = state.w12 ^ state.w46;
        state.w12 = state.w100 & ~state.w52;
        state.w12 = state.w52 ^ state.w12;
        state.w12 = state.w12 & ~state.w51;
        state.w12 = state.w60 ^ state.w12;
        state.w60 = state.w100 & ~state.w76;
        state.w60 = state.w6 ^ state.w60;
        state.w80 = state.w60 ^ state.w80;
        // w51 is overwritten with (w60 & ~w51) ^ w10. From here, reads of w51, such as in the w177
        // block, see this value rather than the stage result.
        state.w51 = state.w60 & ~state.w51;
        state.w51 = state.w10 ^ state.w51;
        state.w7 = state.w60 ^ state.w7;
        state.w2 = state.w100 & state.w2;
        state.w2 = state.w33 ^ state.w2;
        state.w49 = state.w2 ^ state.w49;
        // Builds w18 from the w88/w89/w90 products, masked by w97 and w98, then folds it into w19.
        // Every later use of w19 as a mask sees this new value.
        state.w2 = state.w88 & ~state.w90;
        state.w33 = state.w2 & state.w91;
        state.w33 = state.w97 & state.w33;
        state.w33 = state.w15 ^ state.w33;
        state.w33 = state.w98 | state.w33;
        state.w15 = state.w88 & state.w89;
        state.w112 = state.w15 ^ state.w112;
        state.w112 = state.w112 & state.w91;
        state.w15 = state.w88 & ~state.w90;
        state.w15 = state.w13 ^ state.w15;
        state.w18 = state.w15 ^ state.w18;
        state.w18 = state.w97 & ~state.w18;
        state.w18 = state.w99 ^ state.w18;
        state.w18 = state.w98 & state.w18;
        state.w18 = state.w96 ^ state.w18;
        state.w19 = state.w18 ^ state.w19;
        // Precomputes two-input products of the new w19 and w42. (w19 | (w42 & ~w19)) is just w19
        // | w42, and w19 & ~(w19 & ~w42) is w19 & w42, the same as w96.
        state.w18 = state.w42 ^ state.w19;
        state.w96 = state.w42 & state.w19;
        state.w99 = state.w42 & ~state.w19;
        state.w15 = state.w19 | state.w99;
        state.w15 = state.w15 & ~state.w54;
        state.w13 = state.w19 & ~state.w42;
        state.w60 = state.w19 & ~state.w13;
        state.w10 = state.w60 & ~state.w54;
        state.w6 = state.w54 | state.w60;
        state.w70 = state.w42 | state.w19;
        state.w113 = ~state.w19;
        // Folds the w114-based term into w115 and keeps its complement in w33. w115 then masks
        // many of the w146-block terms through OR and AND-NOT.
        state.w114 = state.w90 | state.w88;
        state.w114 = state.w4 ^ state.w114;
        state.w4 = state.w91 | state.w114;
        state.w4 = state.w2 ^ state.w4;
        state.w4 = state.w97 & state.w4;
        state.w4 = state.w92 ^ state.w4;
        state.w33 = state.w4 ^ state.w33;
        state.w115 = state.w33 ^ state.w115;
        state.w33 = ~state.w115;
        // Completes w116, then stores its products with w83 for the w186 block.
        state.w112 = state.w114 ^ state.w112;
        state.w112 = state.w97 & state.w112;
        state.w93 = state.w114 ^ state.w93;
        state.w112 = state.w93 ^ state.w112;
        state.w112 = state.w112 & ~state.w98;
        state.w112 = state.w95 ^ state.w112;
        state.w116 = state.w112 ^ state.w116;
        state.w112 = state.w83 & ~state.w116;
        state.w95 = state.w112 & ~state.w48;
        state.w93 = state.w116 ^ state.w83;
        state.w114 = state.w116 & ~state.w83;
        state.w4 = state.w114 | state.w83;
        state.w92 = ~state.w116;
        state.w2 = state.w83 & state.w116;
        // w1 = w8 ^ w1 combines the recomputed w8 with w1 (w1 | w13). The result is folded,
        // through w21 and the w26 mask, into w117.
        state.w1 = state.w8 ^ state.w1;
        state.w21 = state.w1 ^ state.w21;
        state.w21 = state.w26 & state.w21;
        state.w21 = state.w25 ^ state.w21;
        state.w117 = state.w21 ^ state.w117;
        // w117 gates this block. Forms like w121 ^ (w117 & ~w120) give w121 ^ w120 ^ ... in lanes
        // where w117 is 1 and plain w121 elsewhere. w122 and w124 mask, and w130 zeroes whole
        // terms.
        state.w21 = state.w117 & ~state.w118;
        state.w21 = state.w119 ^ state.w21;
        state.w25 = state.w117 & ~state.w120;
        state.w25 = state.w121 ^ state.w25;
        state.w25 = state.w25 & ~state.w122;
        state.w25 = state.w123 ^ state.w25;
        state.w1 = state.w117 & ~state.w120;
        state.w1 = state.w120 ^ state.w1;
        state.w1 = state.w124 | state.w1;
        state.w8 = state.w117 & state.w119;
        state.w8 = state.w120 ^ state.w8;
        state.w125 = state.w117 & state.w126;
        state.w125 = state.w127 ^ state.w125;
        state.w128 = state.w125 ^ state.w128;
        state.w125 = state.w117 & ~state.w119;
        state.w125 = state.w121 ^ state.w125;
        state.w129 = state.w117 & state.w126;
        state.w1 = state.w129 ^ state.w1;
        state.w1 = state.w130 & state.w1;
        state.w129 = state.w117 & ~state.w131;
        state.w129 = state.w122 | state.w129;
        state.w129 = state.w8 ^ state.w129;
        state.w8 = state.w117 & ~state.w118;
        state.w8 = state.w127 ^ state.w8;
        state.w132 = state.w117 & state.w126;
        state.w132 = state.w118 ^ state.w132;
        state.w132 = state.w124 | state.w132;
        // Updates w135 from a w117-gated term. The long run below builds w135/w40/w41/w42
        // combinations that the w181 block later chooses among.
        state.w133 = state.w117 & ~state.w133;
        state.w133 = state.w134 ^ state.w133;
        state.w135 = state.w133 ^ state.w135;
        state.w133 = state.w135 & state.w41;
        state.w133 = state.w133 & ~state.w40;
        state.w133 = state.w41 ^ state.w133;
        state.w24 = state.w133 ^ state.w24;
        state.w134 = state.w41 & ~state.w135;
        state.w134 = state.w134 & ~state.w40;
        state.w134 = state.w41 ^ state.w134;
        state.w136 = state.w135 & ~state.w41;
        state.w137 = state.w136 & ~state.w40;
        state.w137 = state.w136 ^ state.w137;
        state.w38 = state.w137 ^ state.w38;
        state.w137 = state.w40 | state.w136;
        state.w137 = state.w41 ^ state.w137;
        state.w136 = state.w40 | state.w136;
        state.w138 = state.w135 | state.w41;
        state.w138 = state.w138 ^ state.w40;
        state.w138 = state.w138 & state.w42;
        state.w139 = state.w135 & ~state.w40;
        state.w139 = state.w41 ^ state.w139;
        state.w140 = state.w42 | state.w139;
        state.w140 = state.w133 ^ state.w140;
        state.w133 = state.w139 & ~state.w42;
        state.w133 = state.w41 ^ state.w133;
        state.w138 = state.w139 ^ state.w138;
        state.w139 = ~state.w135;
        state.w141 = state.w135 ^ state.w41;
        state.w14 = state.w141 ^ state.w14;
        state.w142 = state.w42 | state.w14;
        state.w142 = state.w136 ^ state.w142;
        state.w14 = state.w14 & ~state.w42;
        state.w136 = state.w40 | state.w141;
        state.w136 = state.w135 ^ state.w136;
        state.w143 = state.w42 | state.w136;
        state.w143 = state.w41 ^ state.w143;
        state.w136 = state.w42 | state.w136;
        state.w136 = state.w137 ^ state.w136;
        state.w137 = state.w40 | state.w141;
        state.w137 = state.w41 ^ state.w137;
        // w41 is overwritten here. Later reads of w41, including the w181-gated choice, see this
        // combined value.
        state.w41 = state.w137 & ~state.w42;
        state.w41 = state.w137 ^ state.w41;
        state.w137 = state.w141 ^ state.w40;
        state.w39 = state.w137 ^ state.w39;
        state.w137 = state.w141 & ~state.w40;
        state.w137 = state.w135 ^ state.w137;
        state.w14 = state.w137 ^ state.w14;
        state.w141 = state.w141 & state.w42;
        state.w141 = state.w5 ^ state.w141;
        state.w135 = state.w135 & ~state.w42;
        state.w135 = state.w134 ^ state.w135;
        // Updates w146 from a w117-gated term. w146 then pairs with w85, w40, w87, w104 and w105
        // in the lines that follow, with w148 and w115 masking.
        state.w144 = state.w117 & ~state.w144;
        state.w144 = state.w145 ^ state.w144;
        state.w146 = state.w144 ^ state.w146;
        state.w144 = state.w104 & state.w146;
        state.w144 = state.w75 ^ state.w144;
        state.w145 = state.w85 & state.w146;
        state.w106 = state.w146 | state.w106;
        state.w106 = state.w94 ^ state.w106;
        state.w134 = state.w146 & ~state.w40;
        state.w5 = state.w134 ^ state.w85;
        state.w137 = state.w85 & state.w134;
        state.w137 = state.w134 ^ state.w137;
        state.w137 = state.w137 & state.w87;
        state.w134 = state.w105 & ~state.w146;
        state.w134 = state.w107 ^ state.w134;
        state.w147 = state.w146 | state.w102;
        state.w147 = state.w148 & ~state.w147;
        // w101 ^ w146 uses w101 = w100 & w85. A few lines later w101 is reused as w146 | w40.
        state.w101 = state.w101 ^ state.w146;
        state.w103 = state.w101 ^ state.w103;
        state.w103 = state.w148 & ~state.w103;
        state.w103 = state.w144 ^ state.w103;
        // (w146 | w105) ^ w105 simplifies to w146 & ~w105.
        state.w144 = state.w146 | state.w105;
        state.w144 = state.w105 ^ state.w144;
        state.w108 = state.w144 ^ state.w108;
        state.w108 = state.w148 & state.w108;
        state.w101 = state.w146 | state.w40;
        state.w149 = state.w85 & ~state.w101;
        state.w149 = state.w101 ^ state.w149;
        state.w149 = state.w87 | state.w149;
        state.w137 = state.w101 ^ state.w137;
        state.w150 = state.w85 & state.w101;
        state.w151 = state.w87 | state.w101;
        state.w152 = state.w85 & state.w101;
        state.w152 = state.w40 ^ state.w152;
        state.w149 = state.w152 ^ state.w149;
        state.w149 = state.w149 & ~state.w115;
        state.w101 = state.w101 & ~state.w40;
        state.w152 = state.w94 & ~state.w146;
        state.w152 = state.w75 ^ state.w152;
        state.w153 = state.w104 & ~state.w152;
        state.w154 = state.w104 & state.w152;
        state.w155 = ~state.w146;
        state.w156 = state.w146 | state.w105;
        state.w156 = state.w102 ^ state.w156;
        state.w156 = state.w104 & state.w156;
        state.w156 = state.w106 ^ state.w156;
        state.w106 = state.w146 | state.w85;
        state.w106 = state.w105 ^ state.w106;
        state.w157 = state.w104 & ~state.w106;
        state.w158 = state.w40 & ~state.w146;
        state.w159 = state.w85 & state.w158;
        state.w159 = state.w159 & ~state.w87;
        state.w160 = state.w87 | state.w158;
        state.w160 = state.w5 ^ state.w160;
        state.w5 = state.w85 & state.w158;
        state.w158 = state.w158 & state.w87;
        state.w161 = state.w107 & ~state.w146;
        state.w161 = state.w148 & ~state.w161;
        // w162 = w146 ^ w40 feeds several of the candidates XORed into w158, w163 and w87.
        state.w162 = state.w146 ^ state.w40;
        state.w163 = state.w162 & ~state.w87;
        state.w164 = state.w85 & ~state.w162;
        state.w164 = state.w40 ^ state.w164;
        state.w158 = state.w164 ^ state.w158;
        state.w158 = state.w115 | state.w158;
        state.w158 = state.w137 ^ state.w158;
        state.w5 = state.w162 ^ state.w5;
        state.w163 = state.w5 ^ state.w163;
        state.w163 = state.w163 & ~state.w115;
        state.w5 = state.w105 & ~state.w146;
        state.w5 = state.w75 ^ state.w5;
        state.w5 = state.w104 & state.w5;
        state.w5 = state.w152 ^ state.w5;
        state.w147 = state.w5 ^ state.w147;
        state.w147 = state.w76 | state.w147;
        state.w75 = state.w75 & ~state.w146;
        state.w154 = state.w75 ^ state.w154;
        state.w102 = state.w146 | state.w102;
        state.w102 = state.w85 ^ state.w102;
        state.w5 = state.w102 | state.w104;
        state.w5 = state.w152 ^ state.w5;
        state.w161 = state.w5 ^ state.w161;
        state.w147 = state.w161 ^ state.w147;
        // Stage output folded into w165.
        state.w165 = state.w147 ^ state.w165;
        state.w153 = state.w102 ^ state.w153;
        state.w105 = state.w105 & ~state.w146;
        state.w105 = state.w85 ^ state.w105;
        state.w157 = state.w105 ^ state.w157;
        state.w105 = state.w105 & ~state.w104;
        state.w105 = state.w106 ^ state.w105;
        state.w108 = state.w105 ^ state.w108;
        state.w108 = state.w76 | state.w108;
        state.w105 = state.w146 & state.w40;
        state.w106 = state.w87 | state.w105;
        state.w106 = state.w84 ^ state.w106;
        state.w106 = state.w115 | state.w106;
        state.w150 = state.w105 ^ state.w150;
        state.w84 = state.w85 & state.w105;
        state.w102 = state.w115 | state.w84;
        state.w106 = state.w84 ^ state.w106;
        state.w84 = state.w85 & ~state.w105;
        state.w84 = state.w146 ^ state.w84;
        state.w84 = state.w84 & ~state.w87;
        state.w84 = state.w150 ^ state.w84;
        state.w150 = state.w85 & ~state.w105;
        state.w150 = state.w87 | state.w150;
        state.w150 = state.w162 ^ state.w150;
        state.w102 = state.w150 ^ state.w102;
        state.w145 = state.w105 ^ state.w145;
        state.w150 = state.w85 & ~state.w105;
        state.w150 = state.w40 ^ state.w150;
        state.w159 = state.w150 ^ state.w159;
        state.w159 = state.w159 & ~state.w115;
        state.w159 = state.w160 ^ state.w159;
        state.w105 = state.w40 & ~state.w105;
        state.w105 = state.w85 & ~state.w105;
        state.w105 = state.w101 ^ state.w105;
        state.w105 = state.w87 & ~state.w105;
        state.w101 = state.w85 & state.w146;
        state.w101 = state.w146 ^ state.w101;
        state.w101 = state.w101 & ~state.w87;
        state.w101 = state.w145 ^ state.w101;
        state.w145 = state.w85 & ~state.w146;
        state.w145 = state.w85 ^ state.w145;
        // w40 is reused as scratch from here. The lines that follow see the new value, which is
        // chained into w108 and then XORed with w120. w120 still holds its value from the start of
        // this call.
        state.w40 = state.w145 & ~state.w104;
        state.w40 = state.w144 ^ state.w40;
        state.w40 = state.w148 & ~state.w40;
        state.w40 = state.w156 ^ state.w40;
        state.w108 = state.w40 ^ state.w108;
        state.w108 = state.w108 ^ state.w120;
        state.w145 = state.w104 & state.w145;
        state.w145 = state.w134 ^ state.w145;
        state.w145 = state.w148 & state.w145;
        state.w145 = state.w157 ^ state.w145;
        state.w145 = state.w145 & ~state.w76;
        state.w145 = state.w103 ^ state.w145;
        // The accumulated w166 is stored complemented. Several other stage outputs below are
        // handled the same way.
        state.w166 = state.w145 ^ state.w166;
        state.w166 = ~state.w166;
        // w94 becomes w100 ^ (w94 & ~w146) and feeds the w109 chain.
        state.w94 = state.w94 & ~state.w146;
        state.w94 = state.w100 ^ state.w94;
        state.w109 = state.w94 ^ state.w109;
        state.w109 = state.w148 & ~state.w109;
        state.w109 = state.w153 ^ state.w109;
        state.w153 = state.w85 & state.w146;
        state.w153 = state.w162 ^ state.w153;
        state.w105 = state.w153 ^ state.w105;
        state.w149 = state.w105 ^ state.w149;
        state.w151 = state.w153 ^ state.w151;
        state.w151 = state.w151 & ~state.w115;
        state.w151 = state.w101 ^ state.w151;
        state.w87 = state.w153 & ~state.w87;
        state.w87 = state.w164 ^ state.w87;
        state.w87 = state.w115 | state.w87;
        state.w87 = state.w84 ^ state.w87;
        // w146 is reused as scratch once its selector role has ended. The resulting term is folded
        // into w97, which earlier served only as a mask.
        state.w146 = state.w107 ^ state.w146;
        state.w146 = state.w104 & ~state.w146;
        state.w146 = state.w75 ^ state.w146;
        state.w146 = state.w148 & state.w146;
        state.w146 = state.w154 ^ state.w146;
        state.w146 = state.w76 | state.w146;
        state.w146 = state.w109 ^ state.w146;
        state.w97 = state.w146 ^ state.w97;
        // Further w117-gated terms. w119 and w123 are overwritten with gated forms of themselves,
        // so their old values must be read above this point.
        state.w119 = state.w117 & ~state.w119;
        state.w123 = state.w117 & ~state.w123;
        state.w123 = state.w167 ^ state.w123;
        state.w123 = state.w124 | state.w123;
        state.w123 = state.w125 ^ state.w123;
        state.w123 = state.w130 & ~state.w123;
        state.w125 = state.w117 & ~state.w167;
        state.w146 = state.w125 & ~state.w122;
        state.w146 = state.w117 ^ state.w146;
        state.w132 = state.w146 ^ state.w132;
        state.w132 = state.w130 & ~state.w132;
        state.w125 = state.w122 | state.w125;
        state.w121 = state.w117 & state.w121;
        state.w121 = state.w120 ^ state.w121;
        state.w121 = state.w121 & state.w122;
        state.w120 = state.w117 & ~state.w127;
        state.w120 = state.w167 ^ state.w120;
        state.w120 = state.w122 | state.w120;
        state.w120 = state.w21 ^ state.w120;
        state.w120 = state.w124 | state.w120;
        state.w120 = state.w129 ^ state.w120;
        state.w123 = state.w120 ^ state.w123;
        // Completes w168 and keeps its complement in w123. w168 then masks the w177 block by OR
        // and AND-NOT.
        state.w168 = state.w123 ^ state.w168;
        state.w123 = ~state.w168;
        state.w127 = state.w127 ^ state.w117;
        state.w125 = state.w127 ^ state.w125;
        // Updates w171, which selects between the candidates built in the w68 block. Each result
        // is masked by the new w19 and folded into w172, w173, w91 or w174.
        state.w169 = state.w117 & ~state.w169;
        state.w169 = state.w170 ^ state.w169;
        state.w171 = state.w169 ^ state.w171;
        state.w20 = state.w171 & ~state.w20;
        state.w20 = state.w62 ^ state.w20;
        state.w31 = state.w171 & ~state.w31;
        state.w31 = state.w64 ^ state.w31;
        state.w31 = state.w19 & state.w31;
        state.w66 = state.w171 & state.w66;
        state.w66 = state.w30 ^ state.w66;
        state.w31 = state.w66 ^ state.w31;
        state.w172 = state.w31 ^ state.w172;
        state.w172 = ~state.w172;
        state.w56 = state.w171 & state.w56;
        state.w56 = state.w22 ^ state.w56;
        state.w17 = state.w171 & state.w17;
        state.w17 = state.w67 ^ state.w17;
        state.w17 = state.w19 & ~state.w17;
        state.w17 = state.w20 ^ state.w17;
        state.w173 = state.w17 ^ state.w173;
        state.w63 = state.w171 & ~state.w63;
        state.w63 = state.w65 ^ state.w63;
        state.w16 = state.w171 & ~state.w16;
        state.w16 = state.w35 ^ state.w16;
        state.w16 = state.w16 & state.w19;
        state.w16 = state.w63 ^ state.w16;
        // w91, which earlier acted as a gate, is updated here with the w16 candidate.
        state.w91 = state.w16 ^ state.w91;
        state.w61 = state.w171 & state.w61;
        state.w61 = state.w11 ^ state.w61;
        state.w61 = state.w19 & ~state.w61;
        state.w61 = state.w56 ^ state.w61;
        state.w174 = state.w61 ^ state.w174;
        state.w174 = ~state.w174;
        // w177 is updated from a w117-gated term. It then chooses between the w100-block
        // candidates, and each result is masked by w168.
        state.w175 = state.w117 & state.w175;
        state.w175 = state.w176 ^ state.w175;
        state.w177 = state.w175 ^ state.w177;
        state.w110 = state.w177 & ~state.w110;
        state.w110 = state.w111 ^ state.w110;
        state.w46 = state.w177 & state.w46;
        state.w46 = state.w51 ^ state.w46;
        state.w46 = state.w168 | state.w46;
        state.w78 = state.w177 & ~state.w78;
        state.w78 = state.w49 ^ state.w78;
        state.w78 = state.w78 & ~state.w168;
        state.w82 = state.w177 & ~state.w82;
        state.w82 = state.w7 ^ state.w82;
        state.w46 = state.w82 ^ state.w46;
        // Outputs folded into w167 and w34 are stored complemented. w34 had earlier masked the
        // w27-gated terms.
        state.w167 = state.w46 ^ state.w167;
        state.w167 = ~state.w167;
        state.w23 = state.w177 & ~state.w23;
        state.w23 = state.w12 ^ state.w23;
        state.w71 = state.w177 & state.w71;
        state.w71 = state.w50 ^ state.w71;
        state.w71 = state.w168 | state.w71;
        state.w71 = state.w110 ^ state.w71;
        state.w34 = state.w71 ^ state.w34;
        state.w34 = ~state.w34;
        state.w69 = state.w177 & ~state.w69;
        state.w69 = state.w58 ^ state.w69;
        state.w78 = state.w69 ^ state.w78;
        state.w178 = state.w78 ^ state.w178;
        state.w53 = state.w177 & state.w53;
        state.w53 = state.w80 ^ state.w53;
        state.w53 = state.w168 | state.w53;
        state.w53 = state.w23 ^ state.w53;
        state.w179 = state.w53 ^ state.w179;
        // Builds w53 = (w117 & ~w118) ^ w118, which per lane is w117 | w118. The result goes
        // through w180 and w121 into w26.
        state.w53 = state.w117 & ~state.w118;
        state.w53 = state.w118 ^ state.w53;
        state.w180 = state.w53 ^ state.w180;
        state.w180 = state.w180 & ~state.w124;
        state.w180 = state.w25 ^ state.w180;
        state.w180 = state.w130 & ~state.w180;
        state.w121 = state.w53 ^ state.w121;
        state.w121 = state.w124 | state.w121;
        state.w121 = state.w128 ^ state.w121;
        state.w180 = state.w121 ^ state.w180;
        state.w26 = state.w180 ^ state.w26;
        // w26 now combines with w42, w19, w13, w54, w70, w99 and w96. w9 masks by OR or AND-NOT,
        // and w32 by OR or AND-NOT, to produce the w77, w88, w3 and w27 updates.
        state.w180 = state.w42 ^ state.w26;
        state.w121 = state.w26 | state.w70;
        state.w121 = state.w18 ^ state.w121;
        state.w121 = state.w54 | state.w121;
        state.w128 = state.w26 | state.w19;
        state.w128 = state.w18 ^ state.w128;
        state.w10 = state.w128 ^ state.w10;
        state.w128 = state.w13 & ~state.w26;
        state.w15 = state.w128 ^ state.w15;
        state.w15 = state.w9 | state.w15;
        state.w25 = state.w26 | state.w13;
        state.w25 = state.w19 ^ state.w25;
        state.w118 = state.w18 & ~state.w26;
        state.w70 = state.w26 | state.w70;
        state.w70 = state.w42 ^ state.w70;
        state.w23 = state.w54 | state.w70;
        state.w77 = state.w70 ^ state.w77;
        state.w77 = state.w9 | state.w77;
        state.w168 = state.w96 & ~state.w26;
        state.w168 = state.w168 & ~state.w54;
        state.w168 = state.w9 | state.w168;
        state.w80 = state.w26 | state.w19;
        state.w80 = state.w60 ^ state.w80;
        state.w60 = state.w13 & ~state.w26;
        state.w60 = state.w13 ^ state.w60;
        state.w60 = state.w54 | state.w60;
        state.w78 = state.w19 & ~state.w26;
        state.w60 = state.w78 ^ state.w60;
        state.w78 = state.w26 | state.w19;
        state.w78 = state.w19 ^ state.w78;
        state.w78 = state.w78 & ~state.w54;
        state.w78 = state.w118 ^ state.w78;
        state.w118 = state.w99 & ~state.w26;
        state.w118 = state.w99 ^ state.w118;
        state.w69 = state.w54 | state.w118;
        state.w69 = state.w180 ^ state.w69;
        state.w180 = state.w42 & ~state.w26;
        state.w180 = state.w19 ^ state.w180;
        state.w121 = state.w180 ^ state.w121;
        state.w168 = state.w121 ^ state.w168;
        state.w180 = state.w54 & state.w180;
        state.w180 = state.w128 ^ state.w180;
        state.w77 = state.w180 ^ state.w77;
        state.w77 = state.w77 & ~state.w32;
        // w42 is overwritten only after its uses as a w26 partner above. Below, it holds the
        // complement of w26.
        state.w42 = state.w26 | state.w42;
        state.w42 = state.w13 ^ state.w42;
        state.w23 = state.w42 ^ state.w23;
        state.w42 = state.w26 | state.w13;
        state.w42 = state.w42 & ~state.w54;
        state.w42 = state.w70 ^ state.w42;
        state.w42 = state.w9 | state.w42;
        state.w42 = state.w78 ^ state.w42;
        state.w77 = state.w42 ^ state.w77;
        // XORs in w117 before complementing. w117 still holds the stage value here because it is
        // not rewritten until the w186 block.
        state.w77 = state.w77 ^ state.w117;
        state.w77 = ~state.w77;
        state.w42 = ~state.w26;
        state.w78 = state.w13 & ~state.w26;
        state.w78 = state.w96 ^ state.w78;
        state.w96 = state.w54 | state.w78;
        state.w96 = state.w118 ^ state.w96;
        state.w96 = state.w96 & ~state.w9;
        state.w96 = state.w10 ^ state.w96;
        state.w78 = state.w78 & ~state.w54;
        state.w78 = state.w80 ^ state.w78;
        state.w78 = state.w78 & ~state.w9;
        state.w78 = state.w69 ^ state.w78;
        state.w69 = state.w99 & ~state.w26;
        state.w69 = state.w18 ^ state.w69;
        state.w81 = state.w69 ^ state.w81;
        state.w81 = state.w9 | state.w81;
        state.w81 = state.w60 ^ state.w81;
        state.w81 = state.w32 | state.w81;
        state.w81 = state.w96 ^ state.w81;
        // Stage output folded into w88.
        state.w88 = state.w81 ^ state.w88;
        state.w54 = state.w69 & ~state.w54;
        state.w54 = state.w25 ^ state.w54;
        state.w15 = state.w54 ^ state.w15;
        state.w15 = state.w15 & ~state.w32;
        state.w15 = state.w78 ^ state.w15;
        // w3 is updated a second time in this call, now with the w26-derived term.
        state.w3 = state.w15 ^ state.w3;
        state.w13 = state.w26 | state.w13;
        state.w13 = state.w99 ^ state.w13;
        state.w6 = state.w13 ^ state.w6;
        state.w6 = state.w6 & ~state.w9;
        state.w6 = state.w23 ^ state.w6;
        state.w6 = state.w32 | state.w6;
        state.w6 = state.w168 ^ state.w6;
        // w27 is updated a second time in this call and stored complemented.
        state.w27 = state.w6 ^ state.w27;
        state.w27 = ~state.w27;
        // Updates w181, which selects among the w135/w40/w41/w42 combinations and the w146-block
        // candidates. Its results feed w182, w89, w59, w136, w183, w184, w185 and w106.
        state.w53 = state.w122 | state.w53;
        state.w53 = state.w53 & ~state.w124;
        state.w53 = state.w125 ^ state.w53;
        state.w132 = state.w53 ^ state.w132;
        state.w181 = state.w132 ^ state.w181;
        state.w163 = state.w181 | state.w163;
        state.w163 = state.w87 ^ state.w163;
        state.w182 = state.w163 ^ state.w182;
        state.w136 = state.w181 & ~state.w136;
        state.w136 = state.w24 ^ state.w136;
        state.w136 = state.w9 & ~state.w136;
        state.w140 = state.w181 & state.w140;
        state.w140 = state.w138 ^ state.w140;
        state.w140 = state.w140 & ~state.w9;
        state.w135 = state.w181 & state.w135;
        state.w135 = state.w9 | state.w135;
        state.w151 = state.w151 | state.w181;
        state.w151 = state.w149 ^ state.w151;
        state.w89 = state.w151 ^ state.w89;
        state.w41 = state.w181 & ~state.w41;
        state.w41 = state.w39 ^ state.w41;
        state.w140 = state.w41 ^ state.w140;
        state.w59 = state.w140 ^ state.w59;
        state.w59 = ~state.w59;
        state.w136 = state.w41 ^ state.w136;
        state.w136 = state.w136 ^ state.w124;
        state.w136 = ~state.w136;
        state.w142 = state.w181 & state.w142;
        state.w142 = state.w14 ^ state.w142;
        state.w135 = state.w142 ^ state.w135;
        state.w183 = state.w135 ^ state.w183;
        state.w158 = state.w158 & ~state.w181;
        state.w158 = state.w159 ^ state.w158;
        state.w184 = state.w158 ^ state.w184;
        state.w143 = state.w181 & ~state.w143;
        state.w143 = state.w38 ^ state.w143;
        // w143 & ~w9 reads the w9 set in the w3 block and then overwrites w9. The next line XORs
        // the w133 choice in before folding into w185.
        state.w9 = state.w143 & ~state.w9;
        state.w133 = state.w181 & ~state.w133;
        state.w133 = state.w141 ^ state.w133;
        state.w9 = state.w133 ^ state.w9;
        state.w185 = state.w9 ^ state.w185;
        state.w106 = state.w106 & ~state.w181;
        state.w106 = state.w102 ^ state.w106;
        state.w106 = state.w106 ^ state.w122;
        state.w106 = ~state.w106;
        // Finishes the w117-gated w126/w131 chain into w124 and w1, and folds the result into
        // w186.
        state.w126 = state.w117 & state.w126;
        state.w126 = state.w131 ^ state.w126;
        state.w131 = state.w126 & ~state.w122;
        state.w131 = state.w119 ^ state.w131;
        state.w124 = state.w131 & ~state.w124;
        state.w126 = state.w122 | state.w126;
        state.w126 = state.w8 ^ state.w126;
        state.w124 = state.w126 ^ state.w124;
        state.w1 = state.w124 ^ state.w1;
        state.w186 = state.w1 ^ state.w186;
        // w186 gates this final block together with w48, w79, w47, w83, w116 and w177. For
        // example, (w2 & ~w186) ^ w83 gives w83 where w186 is 1 and w2 ^ w83 where it is 0.
        state.w1 = state.w79 & ~state.w186;
        state.w2 = state.w2 & ~state.w186;
        state.w2 = state.w83 ^ state.w2;
        state.w2 = state.w2 & state.w48;
        state.w124 = state.w47 & state.w186;
        state.w126 = state.w124 & ~state.w48;
        state.w126 = state.w79 & state.w126;
        state.w126 = state.w68 & ~state.w126;
        state.w8 = state.w4 & ~state.w186;
        state.w8 = state.w83 ^ state.w8;
        state.w122 = state.w48 | state.w186;
        state.w131 = state.w122 & ~state.w79;
        state.w122 = state.w122 | state.w79;
        state.w119 = state.w83 & ~state.w186;
        state.w119 = state.w114 ^ state.w119;
        state.w119 = state.w48 & ~state.w119;
        // w117 is now reused as scratch for a w186-gated term masked by w177.
        state.w117 = state.w116 & ~state.w186;
        state.w117 = state.w83 ^ state.w117;
        state.w117 = state.w48 | state.w117;
        state.w117 = state.w93 ^ state.w117;
        state.w117 = state.w177 & ~state.w117;
        state.w102 = state.w186 | state.w83;
        state.w102 = state.w93 ^ state.w102;
        state.w9 = state.w102 & ~state.w48;
        state.w9 = state.w8 ^ state.w9;
        state.w2 = state.w102 ^ state.w2;
        state.w117 = state.w2 ^ state.w117;
        state.w2 = state.w47 & ~state.w186;
        state.w102 = state.w2 & ~state.w48;
        state.w102 = state.w124 ^ state.w102;
        state.w1 = state.w102 ^ state.w1;
        state.w102 = state.w79 & state.w2;
        state.w8 = state.w2 & ~state.w48;
        state.w73 = state.w8 ^ state.w73;
        state.w73 = state.w68 & state.w73;
        state.w73 = state.w131 ^ state.w73;
        state.w73 = state.w73 & ~state.w36;
        state.w2 = state.w2 ^ state.w48;
        state.w2 = state.w2 ^ state.w79;
        state.w131 = state.w186 | state.w93;
        state.w131 = state.w83 ^ state.w131;
        state.w8 = state.w186 | state.w83;
        state.w8 = state.w112 ^ state.w8;
        state.w8 = state.w8 & ~state.w48;
        state.w133 = state.w186 | state.w116;
        state.w133 = state.w83 ^ state.w133;
        state.w133 = state.w48 & ~state.w133;
        state.w133 = state.w93 ^ state.w133;
        state.w133 = state.w177 & state.w133;
        state.w141 = state.w186 & ~state.w48;
        state.w141 = state.w124 ^ state.w141;
        state.w112 = state.w112 & ~state.w186;
        state.w112 = state.w48 | state.w112;
        state.w112 = state.w131 ^ state.w112;
        state.w133 = state.w112 ^ state.w133;
        state.w93 = state.w186 | state.w93;
        state.w93 = state.w116 ^ state.w93;
        state.w8 = state.w93 ^ state.w8;
        state.w8 = state.w177 & state.w8;
        state.w8 = state.w9 ^ state.w8;
        // w52 selects the last two outputs. With w8=1, w52=0 and w117=0, w9 = (1 & 0) ^ 0 = 0 goes
        // into w187, and w8 = (0 | 1) ^ 0 = 1 goes into w57.
        state.w9 = state.w8 & state.w52;
        state.w9 = state.w117 ^ state.w9;
        state.w187 = state.w9 ^ state.w187;
        state.w8 = state.w52 | state.w8;
        state.w8 = state.w117 ^ state.w8;
        state.w57 = state.w8 ^ state.w57;
        state.w119 = state.w93 ^ state.w119;
        state.w119 = state.w177 & ~state.w119;
        state.w93 = state.w48 | state.w186;
        // The call ends by leaving the complement of w186 in w8.
        state.w8 = ~state.w186;
    }
}
