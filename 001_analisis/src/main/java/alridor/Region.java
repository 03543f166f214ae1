package alridor;

/**
 * Región rectangular de una imagen: origen (x, y), ancho dx y alto dy
 */
public class Region
{
    /**
     * dx and dy are sizes, not end coordinates; no sign or range is checked.
     */
    private int x, y, dx, dy;

    public Region(int x, int y, int dx, int dy)
    {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getDx() {
        return dx;
    }

    public int getDy() {
        return dy;
    }
}
