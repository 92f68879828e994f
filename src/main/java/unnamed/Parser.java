package unnamed;

/**
 * Compiles with an empty body only if dbe leaves nothing abstract.
 */
final class Parser implements dbe<Entry> {
}
