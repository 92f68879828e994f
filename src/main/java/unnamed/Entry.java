package unnamed;

/**
 * The type argument of Parser's dbe. The first commit names it only there.
 */
final class Entry {
}
