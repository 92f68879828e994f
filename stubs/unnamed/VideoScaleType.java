// Stands in for the video library's scale types.
package unnamed;

public enum VideoScaleType {
    FIT_CENTER
}
