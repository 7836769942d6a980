/*
 * Checks the flags in columns 071, 072 and 073 of module 00000001 against the rest of row 001.
 * liquidaComponente first walks every module from 1 to maxModuliDaQuadro(quadro) that esisteModulo
 * confirms, counting in how many of them each of five column groups has at least one filled field.
 * The flag checks that follow read only those counters, so a group filled in any module, not just
 * the first, satisfies them. Each finding goes to DIA with the column key and the percipiente
 * string kept from construction.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneAUopStraordinarie  extends Sezione {

	private String valueCfPerc = null;	
	private int codError = 0;
	
	/**
	 * percipiente and codGravError are stored as given; codGravError is the first DIA argument of
	 * every report here and, through codMessErr, decides the message number offset.
	 */
	public SezioneAUopStraordinarie(Trace d, ContenutoDocumento doc, String percipiente, int codGravError) {
		super(d, doc, "AU");
		valueCfPerc = percipiente;		
		codError = codGravError;
	}

	
	// ============================================ //
	// ================ Liquidazione ================ //
	// ============================================ //
	
	@Override	
	protected void liquidaComponente () {
		// variabili locali
		String riga = "001";
		// These are module counts rather than booleans; the checks below only test zero against
		// non-zero.
		int isSezErogatiAltri = 0, isSezDatiFiscali = 0, isSezDatiPrevidenziali = 0, isSezPignoramento = 0, isSezEsproprio = 0;
		String[] colsErogateAltri = {"052", "053", "054", "055", "056", "057", "058", "059", "060", "061", "062"};
		String[] colsDatiFiscali = {"001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "012", "013", 
										"014", "015", "016", "017", "018", "019", "020", "021"};		
		String[] colsDatiPrevidenziali = {"029", "030", "031", "032", "033", "034", "035", "036", "037", "038", "039"};
		String[] colsPignoramento = {"101", "102", "103", "104","105","106","107","108"};
		String[] colsEsproprio = {"131", "132", "133", "134","135","136","137","138"};
		// The offset is 0 when codError equals CONFERMA and 100 otherwise, so message 6079 is
		// issued as 6179.
		int codMessErr = (codError == d.getInf().CONFERMA?0:100);
		
		for (int indmod=1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			// variabili locali
			String modulo = Util.formNum(8, indmod);
			
			// liquidazione modulo
			if (doc.dich.esisteModulo(modulo)) {
				if ( doc.dich.esisteAlmenoUnCampo(quadro, riga, colsErogateAltri, modulo) ) 
				{ isSezErogatiAltri++;
				}
				if ( doc.dich.esisteAlmenoUnCampo(quadro, riga, colsDatiFiscali, modulo) ) 
				{ isSezDatiFiscali++;
				}
					if ( doc.dich.esisteAlmenoUnCampo(quadro, riga, colsDatiPrevidenziali, modulo) ) 
					{ isSezDatiPrevidenziali++;
					}
				if ( doc.dich.esisteAlmenoUnCampo(quadro, riga, colsPignoramento, modulo) ) 
				{ isSezPignoramento++;
				}
				if ( doc.dich.esisteAlmenoUnCampo(quadro, riga, colsEsproprio, modulo) ) 
				{ isSezEsproprio++;
				}
			}
		}
		
		// operazione straordinaria
		if (doc.dich.esisteCampo(quadro, riga, "071", "00000001")) {
			// Flag 071 set while any of columns 052–062 is filled in some module raises 6079, or
			// 6179.
			if (isSezErogatiAltri!=0){
			//i redditi erogati da altri soggetti non devono essere compilati
				DIA(codError, ""+(6079+codMessErr), quadro+riga+"071"+"00000001", "",  "", "", valueCfPerc);
				}
			// A single filled field among 001–021 or 029–039 in any module is enough to avoid
			// 6080.
			if (isSezDatiFiscali == 0  && isSezDatiPrevidenziali == 0 ){
			//mancano sia i dati fiscali sia i dati previdenziali
				DIA(codError, ""+(6080+codMessErr), quadro+riga+"071"+"00000001", "",  "", "", valueCfPerc);
				}
			}
		
			// pignoramento straordinario
			if (doc.dich.esisteCampo(quadro, riga, "072", "00000001")) {
				// Flags 072 and 073 each need at least one filled field among 101–108 and 131–138
				// respectively, in any module, or they raise 6081 and 6082.
				if ( isSezPignoramento == 0 ){
					// mancano i dati sul pignoramento
					DIA(codError, ""+(6081+codMessErr), quadro+riga+"072"+"00000001", "",  "", "", valueCfPerc);	
				}		
			}
		
			// esproprio straordinario
			if (doc.dich.esisteCampo(quadro, riga, "073", "00000001")) {
				if ( isSezEsproprio == 0 ){
					// mancano i dati sull esproprio
					DIA(codError, ""+(6082+codMessErr), quadro+riga+"073"+"00000001", "",  "", "", valueCfPerc);	
				}		
			}
		
		
	}
	
	
}
