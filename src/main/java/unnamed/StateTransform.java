package unnamed;

/**
 * One fixed bitsliced step over a shared CipherState. The byte arrays are part of the signature
 * only; the implementations read and write the state words.
 */
interface StateTransform {
    void permute(byte[] input, byte[] output);
}
