/*
 * Serializable holder for one category, with every field kept as a String that starts empty rather
 * than null. Id and name have getters; image, order and status can only be set and are read back
 * through toString.
 */
package unnamed;

import java.io.Serializable;

 public class CategoryModel implements Serializable {

    private String categoryId = "";
    private String categoryName = "";
    private String categoryImage = "";
    private String categoryOrder = "";
    private String categoryStatus = "";

    public  String getCategoryId() {
        return categoryId;
    }

    public  void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public  String getCategoryName() {
        return categoryName;
    }

    public  void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }



    public  void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }



    public  void setCategoryOrder(String categoryOrder) {
        this.categoryOrder = categoryOrder;
    }



    public  void setCategoryStatus(String category_status) {
        this.categoryStatus = category_status;
    }



    @Override
    public String toString() {
        // Debug text labelled GSCategory with snake_case keys and each value in single quotes, for
        // example category_id='7'.
        return "GSCategory{" +
                "category_id='" + categoryId + '\'' +
                ", category_name='" + categoryName + '\'' +
                ", category_image='" + categoryImage + '\'' +
                ", category_order='" + categoryOrder + '\'' +
                ", category_status='" + categoryStatus + '\'' +
                '}';
    }
}
