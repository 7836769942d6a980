/*
 * Holds section-wide flags, the start and end dates, the model year and three ten-entry value
 * tables as public mutable fields.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.sco.liquidatori2016.Inf;

public class InfUnico extends Inf
{

    public boolean CONSOLIDATO = false;
    public boolean TRASPARENZA = false;
    public int TRUST;
    public boolean ADDIZIONALE_IRES = false;
    public int CODICE_ADDIZIONALE_IRES = 0;
    public String DATA_INIZIO, DATA_FINE;
    public int ANNO_MODELLO;
    // aliquote   
    public double[] aliquote = new double[]
    {
        33.00d, 33.00d, 33.00d, 33.00d, 27.50d, 27.50d, 27.50d, 27.50d, 27.50d, 27.50d
    };
    public double[] aliquote_addizionale = new double[]
    {
        33.00d, 33.00d, 33.00d, 33.00d, 33.00d, 34.00d, 34.00d, 38.00d, 38.00d, 38.00d
    };
    /**
     * Differs from aliquote_addizionale only in the last entry, 36.00 instead of 38.00.
     */
    public double[] aliquote_addizionale_2 = new double[]
    {
        33.00d, 33.00d, 33.00d, 33.00d, 33.00d, 34.00d, 34.00d, 38.00d, 38.00d, 36.00d
    };
    public boolean studi = false, parametri = false;

}
