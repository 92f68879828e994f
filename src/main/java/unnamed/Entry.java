package unnamed;

/**
 * The type argument of Parser's dbe. Nothing else refers to it.
 */
final class Entry {
}
