package unnamed;

/**
 * One pass of a bitslice transform over a shared CipherState.
 */
interface BlockTransform {

    void permute(byte[] input, byte[] output);
}
