package unnamed;

/**
 * The type Parser implements. Nothing calls a method on it, so it declares none.
 */
interface dbe<T> {
}
