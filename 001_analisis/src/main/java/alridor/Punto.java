package alridor;

/**
 * Punto de una imagen, en coordenadas de píxel
 */
public class Punto
{
    protected int x, y;

    /**
     * Crea un punto con sus coordenadas
     *
     * @param x la coordenada x
     * @param y la coordenada y
     */
    public Punto(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Desplaza el punto en horizontal
     *
     * @param dx el desplazamiento
     */
    public void addX(int dx) {
        x += dx;
    }

    /**
     * Desplaza el punto en vertical
     *
     * @param dy el desplazamiento
     */
    public void addY(int dy) {
        y += dy;
    }

    /**
     * Dos puntos son iguales si tienen las mismas coordenadas
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Punto))
            return false;
        Punto p = (Punto) obj;
        return x == p.getX() && y == p.getY();
    }

    @Override
    public int hashCode() {
        // Agrees with equals. Since addX and addY change the fields, a point moved while it is a
        // key of a hash map or set is no longer found there.
        return 31 * x + y;
    }
}
