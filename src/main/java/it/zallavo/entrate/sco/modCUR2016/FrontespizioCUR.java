/*
 * Validates the frontispiece of the whole model (section "AN") and reports each problem through
 * DIA as either a blocking error or a warning. The constructor registers an ImpegnoTrasmettere
 * child section and keeps the caller's counter array. liquidaComponente reads positions 0 and 1 of
 * that array to decide whether record C and record G exist. It then checks the taxpayer code B2,
 * the name fields B12/B13 or the business name B14, the contact fields B15 and B16, and the
 * B18–B22 block. Some checks run only when currentSystem is 1, others only when it is 0.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.modCUR.ModelloCUR16;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class FrontespizioCUR extends Sezione implements ConstantCUR16
{
	/**
	 * Counter array supplied by the caller and shared with other sections; it may be null.
	 */
	private int[] ctrCertOp = null;
	
	public FrontespizioCUR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int[] ctrCertOp)
	{
		super(d, doc,"AN");//perchè non c'è un quadro ma tutto il modello
		// Adds the transmission-commitment check as a child of this section, passing on the
		// supplier type and code received by the constructor.
		aggiungi(new ImpegnoTrasmettere(d, doc, getQuadro(), "CUR16_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "01012015"));
		this.ctrCertOp = ctrCertOp;
	}
	
	@Override
	protected void liquidaComponente()
	{
		boolean controllo = d.getInf().currentSystem == 1;
		boolean esisteRecC, esisteRecG;
		// A null array makes both flags false, so in control mode B25 must then be absent.
		esisteRecC = ctrCertOp == null ? false: ctrCertOp[0] > 0;
		esisteRecG = ctrCertOp == null ? false: ctrCertOp[1] > 0;
		//B2
		if (S("B2").trim().length() == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B2"), "");
		else if (!Util.controlloCFlegacy(S("B2").trim()))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1013", restituisciCodiceCampo("B2"), "");
		
		//B25
		if (controllo)
		{
			// B25 must be present exactly when counter 0 is positive: ctrCertOp[0]=2 with no B25
			// gives 1016, and ctrCertOp[0]=0 with B25 filled gives 1019.
			if (esisteRecC && !doc.esisteCampo("B25"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B25"), "");
			if (!esisteRecC && doc.esisteCampo("B25"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1019", restituisciCodiceCampo("B25"), "");
		}
		
		//B26
		if (!S("B26").trim().equals("1"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B26"), "");
		
		
		// A natural-person code expects surname and name (warnings only); any other code expects a
		// business name in B14.
		if (CodiceFiscaleLegacy.isCodiceFiscalePF(S("B2").trim()))
		{
			//controllo su B12
			if (S("B12").trim().length() == 0)
				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("B12"), "");
	
			//B13
			if (S("B13").trim().length() == 0)
			DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("B13"), "");
			
			// verifica che i dati combacino con il codice fiscale, solo per codici fiscali di 16 caratteri
			if (S("B2").trim().length() == 16)
			{
				// Any non-zero result counts as a mismatch; the value itself is not inspected.
				int errore = ModelloCUR16.verificaCongruenzaCFCognNome(S("B2").trim(), S("B12").trim(), S("B13").trim());
				if (errore != 0)
				{
					DIA(d.getInf().WARNING_CONTROLLI, "5001", restituisciCodiceCampo("B2"), "");
				}
			}
			
			
		}
		else
		{
			//B14
			if (S("B14").trim().length() == 0)//se ragsoc non è valorizzata
				DIA(d.getInf().WARNING_CONTROLLI, "5002", restituisciCodiceCampo("B14"), "");
		}
		
		//controllo di esclusione
		if (!(S("B14").trim().length() == 0 || S("B12").trim().length() == 0))
			DIA(d.getInf().WARNING_CONTROLLI, "5003", restituisciCodiceCampo("B12"), "");
		
		// Like the B12 test just above, B14 filled together with B13 raises 5076.
		if (!(S("B14").trim().length() == 0 || S("B13").trim().length() == 0))
			DIA(d.getInf().WARNING_CONTROLLI, "5076", restituisciCodiceCampo("B12"), "");
					
		// The B32 and B33 presence checks run only when currentSystem is 0, and only as warnings.
		if (d.getInf().currentSystem == 0)
		{
			if (!doc.esisteCampo("B32"))
				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("B32"), "");
			if (!doc.esisteCampo("B33"))
				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("B33"), "");
		}		
		
		// Campo telefono (B16) numerico
		if (doc.esisteCampo("B16"))
		{	
			if (!Util.isNumericoAssoluto(S("B16").trim()))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", restituisciCodiceCampo("B16"), "");
		}
		
		if (doc.esisteCampo("B15"))
		{
				// Indirizzo email corretto
				if (!S("B15").trim().matches("\\s*|[a-zA-Z0-9._%\\-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}"))
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "1019", restituisciCodiceCampo("B15"), "");
				}
		}
		//Se il campo B2 è un codice fiscale numerico senza B12 e il campo B18 (cf sostituto) manca allora mostra errore 
		boolean isPF = true;
		// An all-digit B2 with an empty B12 is treated as a non-person, e.g. B2 "01234567890"
		// without a surname, and B18 then becomes mandatory.
		if(Util.isNumericoAssoluto(S("B2").trim()) && S("B12").trim().length() == 0)
			isPF = false;
		if(!isPF && S("B18").trim().length() == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B18"), "");
		//B18 se esiste deve contenere un CF
		if(doc.esisteCampo("B18") &&!CodiceFiscaleLegacy.isCodiceFiscalePF(S("B18").trim()))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1312", restituisciCodiceCampo("B18"), "");
		//se esiste uno tra B19, B20, B21 e B22 deve esistere B18
		if((doc.esisteCampo("B19")||doc.esisteCampo("B20")||doc.esisteCampo("B21")||doc.esisteCampo("B22")) && !doc.esisteCampo("B18"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B18"), "");
		// These checks run only for a non-blank B18: B18 must be a valid code, must differ from
		// B2, should have B20 and B21, is cross-checked when it has 16 characters, and needs a
		// non-zero B19.
		if (S("B18").trim().length() != 0)
		{
			if (!Util.controlloCFlegacy(S("B18").trim()))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1013", restituisciCodiceCampo("B18"), "");
			
			if (S("B18").trim().equals(S("B2").trim()))
			{
				//B18 non può coincidere con B2
				DIA(d.getInf().BLOCCANTE_NO_BP, "5004", restituisciCodiceCampo("B18"), "");
			}
			
			if (S("B20").trim().length() == 0)
				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("B20"), "");
			
			if (S("B21").trim().length() == 0)
				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("B21"), "");
			
			if (S("B18").trim().length() == 16)
			{
				int errore = ModelloCUR16.verificaCongruenzaCFCognNome(S("B18").trim(), S("B20"), S("B21"));
				if (errore != 0)
				{
					DIA(d.getInf().WARNING_CONTROLLI, "5001", restituisciCodiceCampo("B18"), "");
				}
			}
			// B19 is read as an integer, so an empty or zero value is blocked as missing.
			if (I("B19") == 0)
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B19"), "");
			}
		}
	}
}
