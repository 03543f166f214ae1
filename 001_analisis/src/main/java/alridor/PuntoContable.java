package alridor;

/**
 * Extiende un punto cualquiera pero con un contador
 */
public class PuntoContable extends Punto implements Comparable<PuntoContable>
{
    /**
     * Starts at 0 for a new point and is incremented for each repeat sighting.
     */
    private int count;

    /**
     * Crea un punto contable con las coordenadas de otro punto
     *
     * @param p el punto a copiar
     */
    public PuntoContable(Punto p)
    {
        super(p.getX(), p.getY());
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public int compareTo(PuntoContable arg0) {
        // Orders points by count, ascending. The subtraction cannot overflow for non-negative
        // counts.
        return this.count-arg0.getCount();
    }

    /**
     * Devuelve el valor del contador del punto
     *
     * @return el contador
     */
    public int getCount(){
        return count;
    }

    /**
     * Incrementa el valor del contador del punto
     */
    public void inc(){
        count++;
    }
}
