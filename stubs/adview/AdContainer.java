// Stand-in for the maker's ad library (not served), as the pay screen names it: a banner's view container (no fill: never created).
package adview;

public class AdContainer {
    public void pause() {
    }

    public void resume() {
    }
}
