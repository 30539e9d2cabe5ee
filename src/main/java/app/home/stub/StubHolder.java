/*
 * getCount returns no count: throw null raises a NullPointerException when called.
 */
package app.home.stub;

public class StubHolder{
    public int getCount(){
        throw null;
    }
}
