/*
 * Traces a peak of two 45-degree sides centred on cornerSize, with its apex at y = -radius(√2 -
 * 1); isClosed returns true. With radius 10 each side spans about 7.07 in both x and y.
 */
package unnamed;

public final class RoundedTriangleShape extends EdgeShape {

  public final float radius;

  public RoundedTriangleShape(float radius) {
    this.radius = radius - 0.001f;
  }

  @Override
  public void buildPath(float size, float cornerSize, float pathWidth, PathBuilder shapePath) {
    float w = (float) (radius * Math.sqrt(2) / 2);
    float h = (float) Math.sqrt(Math.pow(radius, 2) - Math.pow(w, 2));
    shapePath.moveTo(cornerSize - w, (float) -(radius * Math.sqrt(2) - radius) + h);
    shapePath.lineTo(cornerSize, (float) -(radius * Math.sqrt(2) - radius));
    shapePath.lineTo(cornerSize + w, (float) -(radius * Math.sqrt(2) - radius) + h);
  }

  @Override
  public boolean isClosed() {
    return true;
  }
}
