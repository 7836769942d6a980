/*
 * Runs the inherited ColonneSezioneTuttePresenti checks on columns 1 to 4 of rows primaRiga to
 * ultimaRiga with CONFERMA, then adds per-module, per-row checks. Column 003, when present, must
 * satisfy Util.isData1compresatraData2eData3 against data_inizio and data_fine, or 3045 is
 * reported with BLOCCANTE_NO_BP. When trasparenza is set, a row whose column 002 equals 1 needs a
 * column 001 accepted by Util.isNumericoAssoluto, or 3652 is reported with CONFERMA.
 */
package it.zallavo.entrate.sco.modRedditi2020.RS;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori2025.ColonneSezioneTuttePresenti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneAccontiCedutiRicevuti extends ColonneSezioneTuttePresenti {
	
	private String data_inizio;
	private String data_fine;
	/**
	 * False with the eight-argument constructor; when true, the column 002/001 check runs on every
	 * row.
	 */
	private boolean trasparenza;
	
	    protected void liquidaComponente() {
    	
    	    // The inherited checks run first, so their diagnostics come before the ones added
    	    // here.
    	    super.liquidaComponente();
    	    for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
    	    	for (int indriga=this.primaRiga; indriga<=this.ultimaRiga; indriga++) {
    				String codice=this.quadro+Util.formNum(3, indriga)+"003"+Util.formNum(8, indmod);
    				// Absent fields are skipped, so a row without column 003 never raises 3045.
    				if (doc.dich.esisteCampo(codice)) {
    					if (!Util.isData1compresatraData2eData3(S(codice),data_inizio,data_fine)) {
    						DIA(d.getInf().BLOCCANTE_NO_BP,"3045",codice,S(codice));
    						}
    					}
    				if(trasparenza) {
    					String codiceCF=this.quadro+Util.formNum(3, indriga)+"001"+Util.formNum(8, indmod);
    					int trasp = I(this.quadro+Util.formNum(3, indriga)+"002"+Util.formNum(8, indmod));
    	    			// Any column 002 value other than 1 skips the test, whatever column 001
    	    			// holds.
    	    			if (trasp == 1 && !Util.isNumericoAssoluto(S(codiceCF))) {
    	    				DIA(d.getInf().CONFERMA, "3652", codiceCF, S(codiceCF));
    			    		}															    			
    				    }
    				}
    			}
    	    }


	

	
	public SezioneAccontiCedutiRicevuti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,
			                    String data_inizio, String data_fine) {
		this(d,doc,quadro,numMaxMod,primaRiga,ultimaRiga,data_inizio, data_fine,false);
	    }
	
	public SezioneAccontiCedutiRicevuti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,
            String data_inizio, String data_fine,boolean trasparenza) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, new int[]{1,2,3,4},d.getInf().CONFERMA);
		this.data_inizio=data_inizio;
		this.data_fine=data_fine;
		this.trasparenza=trasparenza;
		}
}
