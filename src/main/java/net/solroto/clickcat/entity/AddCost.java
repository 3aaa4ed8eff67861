/*
 * A name and price pair; price is text, so sums need parsing. It is the element type of
 * HomeDetails.extraprice.
 */
package net.solroto.clickcat.entity;

/**
 * 加收费用 (名称、价格)
 */
public class AddCost {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
