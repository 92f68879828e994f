// Stands in for the ad library's ad listener (ads are not rebuilt here).
package unnamed;

public class vt {

    /** The ad has loaded. */
    public void a() {
    }
}
