package unnamed;

/**
 * The type Parser implements. The first commit names it only there and calls nothing on it, so
 * it declares nothing.
 */
interface dbe<T> {
}
