/*
 * For each module from 1 to nMod, adds the values of columns primaColonna through ultimaColonna of
 * row nRiga and reports through DIA when the value in column colonna is smaller than that sum.
 * Every cell is addressed by a key made of the quadro, the row, the column and the module number.
 * Util.formNum formats those three numbers to widths 3, 3 and 8. The shorter constructors all
 * delegate to the full one and supply defaults: columns 1 through colonna-1, and rc 14.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

	public class MaggioreSommaColonne extends Riga {

	    private int colonna;
	    private int primaColonna;
	    private int rc;
	    private int ultimaColonna;

	    public MaggioreSommaColonne(Trace d,
	                                ContenutoDocumento doc,
	                                String quadro,
	                                int nRiga,
	                                int colonna) {

	      // Defaults to summing every column before colonna with rc 14; for example, colonna 4
	      // sums columns 1, 2 and 3.
	      this(d,doc,quadro, nRiga,colonna,1,colonna-1,14);
	    }

	    public MaggioreSommaColonne(Trace d,
	                                ContenutoDocumento doc,
	                                String quadro,
	                                int nRiga,
	                                int colonna,
	    							int rc) {

	      this(d,doc,quadro, nRiga,colonna,1,colonna-1,rc);
	    }


	    public MaggioreSommaColonne(Trace d,
	                                ContenutoDocumento doc,
	                                String quadro,
	                                int nRiga,
	                                int colonna,
	                                int primaColonna,
	                                int ultimaColonna) {

	        this(d,doc,quadro,nRiga,colonna,primaColonna,ultimaColonna,14);
	    }

	    public MaggioreSommaColonne(Trace d,
	                                ContenutoDocumento doc,
	                                String quadro,
	                                int nRiga,
	                                int colonna,
	                                int primaColonna,
	                                int ultimaColonna,
	    							int rc) {
	        super(d,doc,quadro,nRiga);
	        this.colonna=colonna;
	        this.primaColonna=primaColonna;
	        this.ultimaColonna=ultimaColonna;
	        this.rc=rc;
	    }

	    protected void liquidaComponente() {
	        String codice,
	               codiceErrore;
	        long calcolato;
	        int indMod,indcol;
	        String appoggio;

	        // nMod comes from Riga, and module numbers are 1-based.
	        for (indMod=1; indMod <= nMod; indMod++) {
	        	// il codice errore riporta l'ultima colonna sommata, al massimo 5
	        	appoggio = String.valueOf(ultimaColonna);
	            if (Integer.parseInt(appoggio)>5)
					appoggio="5";
	            // For example, ultimaColonna 3 gives "1403" and ultimaColonna 7 gives "1405".
	            codiceErrore="140"+appoggio;
	            codice=quadro+Util.formNum(3,nRiga)+Util.formNum(3,colonna)+Util.formNum(8,indMod);
	            calcolato=0;
	            // If primaColonna exceeds ultimaColonna (colonna 1 with the defaults gives range
	            // 1..0), the loop never runs and calcolato stays 0.
	            for (indcol=primaColonna; indcol<=ultimaColonna;indcol++) {
	              calcolato=calcolato+L(quadro+Util.formNum(3,nRiga)+Util.formNum(3,indcol)+Util.formNum(8,indMod));
	            }
	            // Only a strictly smaller value is reported; equality passes. DIA receives the
	            // severity rc, the error code, the cell key, its text value and the computed sum,
	            // and its result is discarded.
	            if (L(codice) < calcolato)
	                DIA(rc,
	                    codiceErrore,
	                    codice,
	                    S(codice),
	                    calcolato);
	        }
	    }
	}
