/*
 * Validates up to four detail rows of an urban free-zone section, each repeated across modules,
 * and a fifth row that totals them. liquidaComponente runs controlloRigaZonaFranca on rows
 * primaRiga to primaRiga+3 and then checks the total column of row primaRiga+4 against the column
 * 005 fields of those four rows. For each module that has data in the row, controlloRigaZonaFranca
 * checks columns 001 to 005 and then calls controlliParticolari. controlliParticolari computes and
 * writes columns 008 and 010. Field codes are always the quadro, a three-digit row, a three-digit
 * column and an eight-digit module number.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/////////////////////////////////////////////////////////////////////
//Zone Franche Urbane
/////////////////////////////////////////////////////////////////////
public class SezioneZoneFrancheUrbane extends Sezione{

	/**
	 * Upper bound for column 002 of every detail row.
	 */
	protected int n_max_periodi;

	/**
	 * Column of the total row that must equal the sum of the four column 005 values.
	 */
	protected String colonna_totale_reddito_esente;
	protected int rc_bloccante;
	/**
	 * Column 007, used as the switch between the alternative column sets below.
	 */
	protected String codice_fiscale = "007";

	/**
	 * primaRiga is the first detail row; the total row sits four rows below it.
	 */
	public SezioneZoneFrancheUrbane(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int n_max_periodi, String colonna_totale_reddito_esente, int rc_bloccante) {
		super(d, doc, quadro, numMaxMod, primaRiga);
		this.n_max_periodi = n_max_periodi;
		this.colonna_totale_reddito_esente = colonna_totale_reddito_esente;
		this.rc_bloccante = rc_bloccante;
	}

	@Override
	protected void liquidaComponente() {
		String codiceCampo = null;
		
		String nRiga = Util.formNum(3,primaRiga);
		String nRiga1 = Util.formNum(3,primaRiga+1);
		String nRiga2 = Util.formNum(3,primaRiga+2);
		String nRiga3 = Util.formNum(3,primaRiga+3);
		String nRiga4 = Util.formNum(3,primaRiga+4);
		String nRigaParam=null;
		// Only the four detail rows are validated here; the total row is checked once, after the
		// loop.
		for(int indriga = 0; indriga < 4 ;indriga++){
			nRigaParam = Util.formNum(3,primaRiga+indriga);
			controlloRigaZonaFranca(nRigaParam,nRiga4);
		}
		// The suffix 00000001 addresses module 1 of the total row.
		codiceCampo = quadro + nRiga4 + colonna_totale_reddito_esente + "00000001";
		String[] campiDaSommare ={
			quadro + nRiga + "005",
			quadro + nRiga1 + "005",
			quadro + nRiga2 + "005",
			quadro + nRiga3 + "005"
		}; 

		controllaCampoUgualeASommaSuTuttiImoduli(codiceCampo,d.getInf().BLOCCANTE_NO_BP,getNumMaxMod(),campiDaSommare);
		
	}

	protected void controlloRigaZonaFranca(String nRiga, String nRigaTotali) {
		String modulo=null,codiceCampo=null,codiceRiga = null;
		double param1=0,param2 = 0;
		long calcolato=0;
		String data_fine = S("B63");

		// An empty B63 date falls back to 31/12 of ANNO_RIFERIMENTO.
		if (data_fine.equals("00000000")) data_fine = "3112" + d.getInf().getAnnoRiferimento();
		
		// Modules are numbered from 1 to getNumMaxMod(), and each one's number forms the last
		// eight characters of every field code.
		for(int indmod=1;indmod<= getNumMaxMod();indmod++){

			modulo = Util.formNum(8,indmod);
			codiceRiga = quadro + nRiga ;
			
			// A module with nothing in this row is skipped entirely, so none of its columns become
			// required.
			if (!isPresenteDatoNelRigo(codiceRiga, modulo)) continue;
			// Colonna 001
			codiceCampo = quadro + nRiga  + "001" + modulo;
			controllaCampoObbligatorio(codiceCampo);
			
			// Column 001 must be 1 when the end date falls on or before 31/12 of the year before
			// ANNO_MODELLO, for example 30062013 against 31122013 when ANNO_MODELLO is 2014.
			if (Util.isData1minoreUgualeData2(data_fine, "3112" + (((InfUnico)d.getInf()).ANNO_MODELLO - 1))) {
                controllaUguaglianza(codiceCampo,1.0,d.getInf().BLOCCANTE_NO_BP);
			}
			// Colonna 002
			codiceCampo = quadro + nRiga  + "002" + modulo;
			// Without a value in 007, column 002 is required and limited to n_max_periodi; with
			// one, 002 must be absent.
			if (L(quadro + nRiga + codice_fiscale + modulo) == 0.0){
				controllaCampoObbligatorio(codiceCampo);
				controllaMinoreUguale(codiceCampo, n_max_periodi,d.getInf().BLOCCANTE_NO_BP);
			}else{
				controllaAssenzaCampoSeEsisteAltroCampo(codiceCampo,quadro + nRiga + codice_fiscale + modulo,
	                                                    d.getInf().getNomeModello(),d.getInf().BLOCCANTE_NO_BP);
			}
			// Colonna 003
			codiceCampo = quadro + nRiga  + "003" + modulo;
			controllaAssenzaCampoSeEsisteAltroCampo(codiceCampo,quadro + nRiga + codice_fiscale + modulo,
                    d.getInf().getNomeModello(),d.getInf().BLOCCANTE_NO_BP);
		
			// Colonna 004
			codiceCampo = quadro + nRiga + "004" + modulo;
			// Same rule as column 002 but with no upper bound.
			if (L(quadro + nRiga + codice_fiscale + modulo) == 0){
				controllaCampoObbligatorio(codiceCampo);
			}else{
				controllaAssenzaCampoSeEsisteAltroCampo(codiceCampo,quadro + nRiga + codice_fiscale + modulo,
	                                                    d.getInf().getNomeModello(),d.getInf().BLOCCANTE_NO_BP);
			}

			// Colonna 005
			codiceCampo = quadro + nRiga  + "005" +  modulo;
			controllaCampoObbligatorio(codiceCampo);
			
			// Unlike the checks above, which test the value of 007, this one tests whether the 007
			// field exists at all, so a present 007 holding 0 skips the cap.
			if(!doc.dich.esisteCampo(quadro + nRiga + codice_fiscale + modulo)){
				param1 = D(quadro + nRiga + "004" + modulo);
				// Cap for column 005 is the lesser of column 004 and 100000 plus 5000 per unit of
				// column 003; e.g. 3 gives 115000.
				param2 = (100000 + (5000 * D(quadro + nRiga + "003" + modulo))) ;
				controllaCampoNonSuperioreAlMinoreTra(codiceCampo,param1, param2,
                                        d.getInf().BLOCCANTE_NO_BP);
			
			}		
			// Runs last, so column 005 has already been validated when 008 is derived from it.
			controlliParticolari(nRiga,modulo);		// controlli aggiuntivi sulle colonne successive
		}
	}	
	protected void controlliParticolari(String nRiga, String modulo){
		String codiceCampo = quadro + nRiga + "007" + modulo;
		// Column 007 becomes required as soon as column 006 is non-zero.
		if (L(quadro + nRiga + "006" + modulo) != 0){
			controllaCampoObbligatorio(codiceCampo);
		}
		// Colonna 008
		codiceCampo = quadro + nRiga + "008" + modulo;
		// Column 008 is 27.5% of 005, rounded, e.g. 1000 gives 275. It is forced to 0 when B12,
		// B18 or B19 is 1.
		long calcolato = Math.round(L(quadro + nRiga + "005" + modulo) * 0.275);
		if(L("B12") == 1 || L("B18") == 1 || L("B19") == 1){
			calcolato = 0;
		}
		// The derived value is stored first and then compared, so a mismatch is reported as
		// blocking.
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = quadro + nRiga + "010" + modulo;
		// Column 010 is 009 minus 008, floored at zero by getValoreSePositivo.
		calcolato = getValoreSePositivo(L(quadro + nRiga + "009" + modulo) - L(quadro + nRiga + "008" + modulo));
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

}
