/*
 * Checks that a start date and an end date are either both filled or both empty, where L returning
 * 0 counts as empty. If exactly one is filled, it raises diagnostic 1352 on the empty one. If both
 * are filled and the end comes before the start, it raises 1361 on the start field. All
 * diagnostics use severity BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

// ---------------------
//
// Questa componente controlla la congruenza delle date iniziali e finali
//
//
public class Date extends Sezione {

    protected String dataInizio;
    protected String dataFine;

	//Costruttore
	public Date(Trace trace, ContenutoDocumento doc, String quadro, String dataInizio, String dataFine){
        super(trace, doc, quadro);

        this.dataInizio = dataInizio;
        this.dataFine = dataFine;

	}

	// -- COMPORTAMENTI --
    // -------------------

    // Effettua la liquidazione
    @Override
    protected void liquidaComponente() {
        //Verifico che entrambi o nessuno dei due sia 0
        if (L(dataInizio)!=0 || L(dataFine)!=0){
        	// This block runs only when at least one date is nonzero, so at most one of the two
        	// 1352 diagnostics can fire.
        	if (L(dataInizio)==0) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1352",
                        restituisciCodiceCampo("XX" + dataInizio),
                        "",
                        "");
          	}

	        if (L(dataFine)==0){
                DIA(d.getInf().BLOCCANTE_NO_BP, "1352",
                        restituisciCodiceCampo("XX" + dataFine),
                        "",
                        "");
	        }
        }

		//Se presenti entrambe le date verifico congruenza
		if (L(dataInizio) != 0 && L(dataFine) != 0 && !isDateCongruenti(S(dataInizio), S(dataFine))){
            DIA(d.getInf().BLOCCANTE_NO_BP, "1361",
                    "XX" + dataInizio,
                    "",
                    "");
		}
    }

    /**
     * Rebuilds each date as the last four characters, then the middle two, then the first two, and
     * parses the result as an int. For example, 05032024 becomes 20240305, so comparing the
     * integers compares day-month-year dates in time order. Equal dates count as congruent.
     */
    private boolean isDateCongruenti(String data1, String data2) {
        int dataInizio = 0;
        int dataFine = 0;

        // A string that is not exactly 8 characters stays 0. A short start therefore always
        // passes, while a short end with a valid start fails. Non-digit characters make parseInt
        // throw NumberFormatException.
        if (data1.length() == 8)
            dataInizio = Integer.parseInt( data1.substring(4,8) + data1.substring(2,4) + data1.substring(0,2) );

        if (data2.length() == 8)
            dataFine = Integer.parseInt( data2.substring(4,8) + data2.substring(2,4) + data2.substring(0,2) );

        return dataFine >= dataInizio;
	}

}
