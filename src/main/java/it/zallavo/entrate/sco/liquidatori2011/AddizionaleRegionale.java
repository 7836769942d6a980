/*
 * Computes a regional surcharge from a taxable amount, a region code taken from the residence
 * province and a child count, and writes it into one declaration field. The constructors resolve
 * the region once and fix the column. liquidaComponente builds the field code, calls
 * calcolaAddizionaleRegionale, stores the result and compares it with the value read back. Outside
 * quadro RL it also limits the declared value to 1.7% of the taxable amount.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;

public class AddizionaleRegionale extends Riga {
    private long imponibile;
    private int numeroFigli;
    private String regione;
    /**
     * Used only for quadro RL; the constructors that do not take it pass 0.
     */
    private long addizionale_trattenuta;

    /**
     * Column part of the field code, from Util.formNum(3, n_colonna); it defaults to 2 when a
     * withheld amount is given and to 1 otherwise.
     */
    String colonna;

    public AddizionaleRegionale(ContenutoDocumento doc, String quadro, int indriga, long _imponibile,
            String _provincia_residenza, int _numeroFigli, long _addizionale_trattenuta) {
        this(doc, quadro, indriga, 2, _imponibile, _provincia_residenza, _numeroFigli, _addizionale_trattenuta);
    }

    public AddizionaleRegionale(ContenutoDocumento doc, String quadro, int indriga, long _imponibile,
            String _provincia_residenza, int _numeroFigli) {
        this(doc, quadro, indriga, 1, _imponibile, _provincia_residenza, _numeroFigli, 0);
    }

    public AddizionaleRegionale(ContenutoDocumento doc, String quadro, int indriga, int n_colonna, long _imponibile,
            String _provincia_residenza, int _numeroFigli) {
        this(doc, quadro, indriga, n_colonna, _imponibile, _provincia_residenza, _numeroFigli, 0);
    }

    public AddizionaleRegionale(ContenutoDocumento doc, String quadro, int indriga, int n_colonna, long _imponibile,
            String _provincia_residenza, int _numeroFigli, long _addizionale_trattenuta) {
        super(doc, quadro, indriga);
        this.colonna = Util.formNum(3, n_colonna);
        this.imponibile = _imponibile;
        // calcolaAddizionaleRegionale returns 0 for any region code it does not list.
        regione = ComuniProvincia.getRegDaProv(_provincia_residenza);
        this.numeroFigli = _numeroFigli;
        this.addizionale_trattenuta = _addizionale_trattenuta;
    }

    @Override
    protected void liquidaComponente() {
        // Field code: quadro, then row and column each through formNum width 3, then the fixed
        // suffix "00000001".
        String codice = quadro + Util.formNum(3, nRiga) + colonna + "00000001";
        long calcolato = calcolaAddizionaleRegionale();
        if (quadro.equals("RL"))
            calcolato = Math.max(0, addizionale_trattenuta - calcolato);
        inserisciCampo(codice, calcolato);
        // A gap of up to 1 is allowed for rounding; a larger gap raises 1018 at CONFERMA level.
        if (Math.abs(L(codice) - calcolato) > 1)
            DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
        // C'è da controllare che non si sia trattenuto e versato di più dell'importo previsto
        if (!quadro.equals("RL")) {
            // 1.7% is the highest rate in calcolaAddizionaleRegionale, so this blocks only values
            // above what any region could charge, plus 1.
            calcolato = Math.round(imponibile * 0.017);
            if (F(codice) > calcolato + 1)
                DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
        }
    }

    /**
     * Chooses by region code between a flat rate, a rate picked by income bracket and a
     * base-plus-marginal formula, rounding with Math.round; region "02" on 20000 gives 180.
     */
    public long calcolaAddizionaleRegionale() {
        long imposta = 0;
        if (regione.equals("02") || regione.equals("07") || regione.equals("14") || regione.equals("15")
                || regione.equals("17") || regione.equals("18") || regione.equals("20") || regione.equals("21")) {
            return imposta = Math.round(0.009 * imponibile);
        } else if (regione.equals("01") || regione.equals("16")) {
            return imposta = Math.round(0.014 * imponibile);
        } else if (regione.equals("04") || regione.equals("05") || regione.equals("08") || regione.equals("12")) {
            return imposta = Math.round(0.017 * imponibile);
        } else if (regione.equals("03")) {
            // Amounts up to 12500 pay nothing. Up to 25000 only taxpayers with no children pay
            // 0.9%, so 20000 gives 180 with no children and 0 with one.
            if ((imponibile > 12500 && imponibile <= 25000 && numeroFigli == 0) || imponibile > 25000)
                imposta = Math.round(0.009 * imponibile);
            return imposta;
        } else if (regione.equals("06")) {
            // The bracket rate applies to the whole amount: 18000 gives 0.012 * 18000 = 216.
            if (imponibile > 25000) {
                return imposta = Math.round(0.014 * imponibile);
            } else if (imponibile > 20000) {
                return imposta = Math.round(0.013 * imponibile);
            } else if (imponibile > 15000) {
                return imposta = Math.round(0.012 * imponibile);
            } else
                return imposta = Math.round(0.011 * imponibile);
        } else if (regione.equals("09")) {
            if (numeroFigli >= 4) {
                return imposta = Math.round(0.009 * imponibile);
            } else {
                // Because imponibile is a long, this band is 30001 to 30152 and lowers the 1.4%
                // charge: 30100 gives round(421.4 - 51.40018) = 370.
                if (imponibile >= 30000.01 && imponibile <= 30152.13)
                    return imposta = Math.round(0.014 * imponibile - 0.986 * (30152.13 - imponibile));
                else if (imponibile > 30000)
                    return imposta = Math.round(0.014 * imponibile);
                else
                    return imposta = Math.round(0.009 * imponibile);
            }
        } else if (regione.equals("10")) {
            // 0.9% up to the first threshold, then a base plus the rate on the excess only: 20000
            // gives round(139.44 + 0.013 * 4506.29) = 198.
            if (imponibile <= 15493.71)
                imposta = Math.round(0.009 * imponibile);
            else if (imponibile > 15493.71 && imponibile <= 30987.41)
                imposta = Math.round(139.44 + 0.013 * (imponibile - 15493.71));
            else if (imponibile > 30987.41)
                imposta = Math.round(340.86 + 0.014 * (imponibile - 30987.41));
            return imposta;
        } else if (regione.equals("11")) {
            if (imponibile <= 15500.0)
                imposta = Math.round(0.009 * imponibile);
            else if (imponibile > 15500.0 && imponibile <= 31000.0)
                imposta = Math.round(139.5 + 0.012 * (imponibile - 15500.0));
            else if (imponibile > 31000.0)
                imposta = Math.round(325.5 + 0.014 * (imponibile - 31000.0));
            return imposta;
        } else if (regione.equals("13")) {
            if (imponibile > 22000) {
                return imposta = Math.round(0.014 * imponibile);
            } else if (imponibile > 15000) {
                return imposta = Math.round(0.012 * imponibile);
            } else
                return imposta = Math.round(0.009 * imponibile);
        } else if (regione.equals("19")) {
            if (imponibile > 15000) {
                return imposta = Math.round(0.011 * imponibile);
            } else
                return imposta = Math.round(0.009 * imponibile);
        }
        return 0;
    }
}
