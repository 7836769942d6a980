/*
 * Validates the header fields: the B2 code with its name data, the B26 flag, the contact fields,
 * and an optional linked code in B18 with fields B19 to B22. Each failed check calls DIA with a
 * blocking or warning level from d.getInf(), and checking goes on after a failure. The ctrCertOp
 * counters decide whether B2 is looked up in the sostituti table.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.modCUR.ModelloCUR15;

public class FrontespizioCUR extends Sezione implements ConstantCUR15{
	
	/**
	 * May be null; then both counter flags are false and the sostituti lookup on B2 is skipped.
	 */
	private int[] ctrCertOp = null;
	
	public FrontespizioCUR(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, int tipo_fornitore,String cf_fornitore,int[] ctrCertOp) {
		super(d, doc, "AN");
		
		// Registered with this section's quadro, the supplier type and code, and a fixed date
		// string.
		aggiungi(new ImpegnoTrasmettere(d,doc,this.getQuadro(),"CUR15_ImpegnoTrasmettere",tipo_fornitore,cf_fornitore,"01012014"));
		
		this.ctrCertOp = ctrCertOp;
	}

	@Override
	protected void liquidaComponente() {
		
		boolean esisteRecC;
		if(ctrCertOp == null)esisteRecC = false;
		else esisteRecC = ctrCertOp[0] > 0;

		boolean esisteRecG;
		if(ctrCertOp == null)esisteRecG = false;
		else esisteRecG = ctrCertOp[1] > 0;
		
		//se manca codice fiscale sostituto
		if(S("B2").trim().length() == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("B2"),"");
		//se esiste codice fiscale sostituto verifica validità
		else{
			// Reached only for a non-blank B2. An invalid code gives 1013 and stops there. A valid
			// code is looked up only on system 1, for a document with neither B10 nor B11,
			// ctrCertOp[1] positive and ctrCertOp[0] zero.
			if(!Util.controlloCFlegacy(S("B2").trim()))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1013",restituisciCodiceCampo("B2"),"");
			else if(d.getInf().currentSystem == 1 && !doc.esisteCampo("B10")
					&& !doc.esisteCampo("B11") && esisteRecG && !esisteRecC){
				if(!BaseTelem.getInstance().getTabellaSostituti().esisteCodice(S("B2")))
					DIA(d.getInf().BLOCCANTE_NO_BP,"8021",restituisciCodiceCampo("B2"),"");
			}
		}
		
		// The trimmed value must be exactly "1"; blank, "0" or "2" all give 1016.
		if(!S("B26").trim().equals("1"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("B26"),"");
		
		//sostituto PF
		if(CodiceFiscaleLegacy.isCodiceFiscalePF(S("B2").trim())){
			if(S("B12").trim().length() == 0)
				DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("B12"),"");
			if(S("B13").trim().length() == 0)
				DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("B13"),"");

			// Only a full 16-character code is compared with B12 and B13; any nonzero result is a
			// warning.
			if(S("B2").trim().length() == 16) {	//se non manca un qualche dato obbligatorio controlla congruenza
				int errore = ModelloCUR15.verificaCongruenzaCFCognNome(S("B2").trim(), S("B12").trim(), S("B13").trim());
				if(errore != 0)
					DIA(d.getInf().WARNING_CONTROLLI,"5001",restituisciCodiceCampo("B2"),"");
			}
		}
		else{ //sostituto PG	
			if(S("B14").trim().length() == 0)
				DIA(d.getInf().WARNING_CONTROLLI,"5002",restituisciCodiceCampo("B14"),"");		
		}
		
		if(S("B14").trim().length() != 0 && S("B12").trim().length() != 0)
			DIA(d.getInf().WARNING_CONTROLLI,"5003",restituisciCodiceCampo("B12"),"");

		if(S("B14").trim().length() != 0 && S("B13").trim().length() != 0)
			DIA(d.getInf().WARNING_CONTROLLI,"5076",restituisciCodiceCampo("B12"),"");
		
		// B32 and B33 are required, as warnings, only when currentSystem is 0.
		if(d.getInf().currentSystem == 0){ 
			if(!doc.esisteCampo("B32"))
				DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("B32"),"");
			if(!doc.esisteCampo("B33"))
				DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("B33"),"");
		}
		
		if(doc.esisteCampo("B16") && !Util.isNumericoAssoluto(S("B16").trim()))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1011",restituisciCodiceCampo("B16"),"");
		
		//email
		if(doc.esisteCampo("B15")){
			String mailPattern = "\\s*|[a-zA-Z0-9._%\\-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}";
			if(!S("B15").trim().matches(mailPattern))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1019",restituisciCodiceCampo("B15"),"");
		}
		
		//azienda collegata
		boolean isPF = true;
		// isPF turns false only for an all-digit B2 with a blank B12, and only then is B18
		// mandatory.
		if(Util.isNumericoAssoluto(S("B2").trim()) && S("B12").trim().length() == 0) isPF = false;
			
		if(!isPF && S("B18").trim().length() == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("B18"),"");
		
		if(doc.esisteCampo("B18") && !CodiceFiscaleLegacy.isCodiceFiscalePF(S("B18").trim()))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1312",restituisciCodiceCampo("B18"),"");
		
		// Any of B19 to B22 present without B18 gives 1016.
		if((doc.esisteCampo("B19") || doc.esisteCampo("B20") || doc.esisteCampo("B21") || doc.esisteCampo("B22")) && !doc.esisteCampo("B18"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("B18"),"");
		
		if(S("B18").trim().length() != 0){
	    	if(!Util.controlloCFlegacy(S("B18").trim()))
	    		DIA(d.getInf().BLOCCANTE_NO_BP,"1013",restituisciCodiceCampo("B18"),"");
			
			// B18 equal to B2 is blocking; a missing B20 or B21 only warns.
			if(S("B18").trim().equals(S("B2").trim()))
				DIA(d.getInf().BLOCCANTE_NO_BP,"5004",restituisciCodiceCampo("B18"),"");
			
			if(S("B20").trim().length() == 0)
				DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("B20"),"");
			
			if(S("B21").trim().length() == 0)
				DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("B21"),"");

			if(S("B18").trim().length() == 16) {	//se non manca un qualche dato obbligatorio controlla congruenza
				int errore = ModelloCUR15.verificaCongruenzaCFCognNome(S("B18").trim(), S("B20"), S("B21"));
				if(errore != 0)
					DIA(d.getInf().WARNING_CONTROLLI,"5001",restituisciCodiceCampo("B18"),"");
			}

			// I("B19") equal to 0 gives a blocking 1016.
			if(I("B19") == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("B19"),"");

		}
		
	}

}
