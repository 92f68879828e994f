// Stands in for the ad library's ad request (ads are not rebuilt here); it carries nothing.
package unnamed;

public class vv {

    /** Builder of a request. */
    public static class a {
        public vv a() {
            return new vv();
        }
    }
}
