/*
 * Checks the AN boxes that mark which quadri are filled in against the quadri the document
 * actually contains, and checks the declared income type against one derived from those boxes. The
 * constructor stores the box numbers to read and one quadro name per row. liquidaComponente makes
 * a single pass over rows primaRiga to ultimaRiga and then runs summary checks. Each failure is
 * logged with Utility.stampaErrore and reported through DIA.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.Utility;

/**
 * Controlla standard
 */
public class CaselleQuadriCompilati extends Sezione {

	private int progIntegrativa;
	private int progIntegrativaArt2;
	private int progDicRedditi;
	/**
	 * Indexed by i - primaRiga, so it needs ultimaRiga - primaRiga + 1 entries; rows 43 to 49 need
	 * seven.
	 */
	private String[] quadriModello;
	private int rc;
	
	public CaselleQuadriCompilati (Trace d, ContenutoDocumento doc, int primaRiga, int ultimaRiga, 
									int progIntegrativa, int progIntegrativaArt2,
									int progDicRedditi, String[] quadriModello,
									int rc) {
		super(d, doc, "AN", primaRiga, ultimaRiga);
		
		this.d = d;
		this.progIntegrativa = progIntegrativa;
		this.progIntegrativaArt2 = progIntegrativaArt2;
		this.progDicRedditi = progDicRedditi;
		this.quadriModello = quadriModello;
		this.rc = rc;
	}


	@Override
	protected void liquidaComponente() {
		// 1321-1322-1445-4629-1443-4802
		
		boolean quadri_integrati = false;
	
		int tipoRedditiDichiarato = I("B"+progDicRedditi);
		
		boolean isIntegrativaArt2 = I("B"+progIntegrativaArt2) == 1;
		
		// The integrative box counts as set on 1 or 2, while the Art2 box counts only on 1.
		boolean isIntegrativa = I("B"+progIntegrativa) == 1 || I("B"+progIntegrativa) == 2;
		
		boolean quadroPresente = false;   
		
		int calcolato = 0;
		int dichiarato = 0;
		
		int numCaselleAlternative = 0;
		
		int tipoRedditiCalcolato = 0;
		
		// With ultimaRiga 49 this is row 47; rows up to it are the alternative boxes, which are
		// counted and mapped to an income type.
		int rigaQuadriProduzione = (ultimaRiga - 2);
		
		for(int i = primaRiga; i < ultimaRiga + 1; i++) {
			
			String codice = "B"+i;
			
			quadroPresente = doc.esisteQuadro(quadriModello[i - primaRiga]);
			
			calcolato = quadroPresente ? 1 : 0;
			
			inserisciCampo(codice, String.valueOf(calcolato));
			
			dichiarato = I(codice);
			
			if(!isIntegrativa && !isIntegrativaArt2 && (dichiarato != 1 && dichiarato != 2) && quadroPresente){
				Utility.stampaErrore(1322, new Exception().getStackTrace()[0]);
				DIA(rc, "1322", "XX"+codice, S(codice));
			}
			
			if(dichiarato == 1 || dichiarato == 2) {
				
				if(!quadroPresente){
					Utility.stampaErrore(1321, new Exception().getStackTrace()[0]);
					DIA(rc, "1321", "XX"+codice, S(codice));
				}
				
				// A row marked 1 or 2 maps to a type by position: rows 43 to 46 give 1 to 4, row
				// 47 also gives 4, and later rows leave the value unchanged. A later marked row
				// overwrites an earlier one.
				if(i < rigaQuadriProduzione)
					tipoRedditiCalcolato = i - primaRiga + 1;
				else if(i == rigaQuadriProduzione)
					tipoRedditiCalcolato = i - primaRiga;
			}
			
			if(dichiarato == 2 || dichiarato == 3) {
			
				if(quadri_integrati == false)
					quadri_integrati = true;
				
				// For an Art2 integrative return, values 2 or 3 are allowed only on row ultimaRiga
				// - 1, which is 48 when ultimaRiga is 49.
				if(isIntegrativaArt2 && i != ultimaRiga - 1){
					Utility.stampaErrore(1445, new Exception().getStackTrace()[0]);
					DIA(d.getInf().CONFERMA, "1445", "XX"+codice, S(codice), "");
				}
			}
			
			if (i <= rigaQuadriProduzione && dichiarato == 1)
				numCaselleAlternative++;
		}
		
		String codice = "XXB";
		if(!isIntegrativa  && !isIntegrativaArt2 && numCaselleAlternative > 1){
			Utility.stampaErrore(4629, new Exception().getStackTrace()[0]);
			DIA(rc, "4629", codice, "");
		}
		
		codice = "B"+this.progIntegrativa;
		if(!isIntegrativa && !isIntegrativaArt2 && quadri_integrati){
			Utility.stampaErrore(1443, new Exception().getStackTrace()[0]);
			DIA(rc, "1443", "XX"+codice, S(codice));
		}
		
		codice = "B"+progDicRedditi;
		
		boolean ciSonoICIPIQIE = doc.esisteQuadro("IC") || doc.esisteQuadro("IP") ||  doc.esisteQuadro("IE") || doc.esisteQuadro("IQ");
		
		// Declared type 4 with none of IC, IP, IE or IQ is accepted by forcing the computed type
		// to 4. If IK is also absent, only a declared type above 4 is flagged, and the method
		// returns before the final comparison.
		if(tipoRedditiDichiarato == 4 && !ciSonoICIPIQIE)
			tipoRedditiCalcolato = 4;
		else{
			boolean ciSonoICIPIQIEIK = doc.esisteQuadro("IC") || doc.esisteQuadro("IP") ||  doc.esisteQuadro("IE") || doc.esisteQuadro("IQ") || doc.esisteQuadro("IK");
			if(!ciSonoICIPIQIEIK){
				if(tipoRedditiDichiarato > 4){
					Utility.stampaErrore(4802, new Exception().getStackTrace()[0]);
					DIA(rc, "4802", "XX"+codice, S(codice), tipoRedditiCalcolato);
				}	
				return;
			}
		}
		if(tipoRedditiCalcolato != tipoRedditiDichiarato){
			Utility.stampaErrore(4802, new Exception().getStackTrace()[0]);
			DIA(rc, "4802", "XX"+codice, S(codice), tipoRedditiCalcolato);
		}
			
	}
}
