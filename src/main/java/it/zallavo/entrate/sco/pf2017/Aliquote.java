/*
 * Holds the rates and settings for one cadastral code, parsed from a row of strings. Positions 0
 * to 5 hold the single rate and five band rates, positions 6 and 7 hold integer codes, and
 * position 8 holds text. A one-element row gives an object with saldo_tipologia set to -1 and
 * every other field left at its default, which callers can test to recognise a row without data.
 */
package it.zallavo.entrate.sco.pf2017;

public class Aliquote {
    
    public String cod_catastale = "";
    public double saldo_aliquota_unica = 0d;
    public double saldo_aliquota_fascia1 = 0d;
    public double saldo_aliquota_fascia2 = 0d;
    public double saldo_aliquota_fascia3 = 0d;
    public double saldo_aliquota_fascia4 = 0d;
    public double saldo_aliquota_fascia5 = 0d;
    public int saldo_esenzione = 0;
    public int saldo_tipologia = 0;
    public String saldo_casi_particolari = "";
    
    /**
     * Converte il valore in double, 0 se non numerico.
     *
     * @param campo valore da convertire
     * @return il valore convertito
     */
    private double impostaCampoBean(String campo)
    {
        double campo_bean = 0d;
        
        // Any parse failure is caught and gives 0, including null input or a comma used as the
        // decimal separator, so a bad cell never stops construction.
        try 
        {
            campo_bean = new Double(campo);
        }
        catch (Exception e)
        {
            campo_bean = 0d;
        }
        return campo_bean;
    }
    
    private int impostaCampoIntBean(String campo)
    {
        int campo_bean = 0;
        
        // A decimal string such as "1.0" does not parse as an Integer, so it also gives 0.
        try 
        {
            campo_bean = new Integer(campo);
        }
        catch (Exception e)
        {
            campo_bean = 0;
        }
        return campo_bean;
    }

    public Aliquote(String cod_catastale, String[] valori)
    {
        
        // The row needs either exactly one entry or at least nine; a length between two and eight
        // raises ArrayIndexOutOfBoundsException on the index reads below.
        if (valori.length == 1){
            this.saldo_tipologia = -1;
        }
        else{
            this.cod_catastale = cod_catastale;
            this.saldo_aliquota_unica = this.impostaCampoBean(valori[0]);
            this.saldo_aliquota_fascia1 = this.impostaCampoBean(valori[1]);
            this.saldo_aliquota_fascia2 = this.impostaCampoBean(valori[2]);
            this.saldo_aliquota_fascia3 = this.impostaCampoBean(valori[3]);
            this.saldo_aliquota_fascia4 = this.impostaCampoBean(valori[4]);
            this.saldo_aliquota_fascia5 = this.impostaCampoBean(valori[5]);
            this.saldo_esenzione = this.impostaCampoIntBean(valori[6]);
            this.saldo_tipologia = this.impostaCampoIntBean(valori[7]);
            // Stored without parsing, so it is null if the row holds null.
            this.saldo_casi_particolari = valori[8];
        }
    }
}
