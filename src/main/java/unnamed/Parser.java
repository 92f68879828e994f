package unnamed;

/**
 * Implements dbe<Entry>, which declares no methods, so the body is empty.
 */
final class Parser implements dbe<Entry> {
}
