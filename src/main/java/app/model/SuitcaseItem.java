/*
 * Pairs an item id with an added flag. The id is fixed at construction, and the flag stays false
 * until setAdded is called.
 */
package app.model;

public class SuitcaseItem {

    public long id;/*当前行李箱项目的ID*/
    public boolean added;
    public SuitcaseItem(long idx){
        this.id = idx;
    }
    public long getId() {
        return this.id;
    }
    public boolean getAdded() {
        return added;
    }
    public void setAdded(boolean added) {
        this.added = added;
    }
}
