/*
 * Checks quadro AU by first working out two shared values, a severity and the recipient's tax
 * code, and then running five sub-sections in a fixed order with them. VerificaFlagConferma runs
 * last for "AU". The field codes it reads depend on currentSystem.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroAU extends Quadro implements ConstantCUR16
{
	public QuadroAU(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d,doc,"AU", quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente()
	{
		int GRAVE;
		
		// A flag of "1" lowers the severity to 8. Otherwise CONFERMA is used, which ModelloCUR
		// sets to 14 in control mode and 16 otherwise.
		String FLAG_CONFERMA  = doc.dich.prendiValoreCampo(d.getInf().currentSystem == 1? "DA99900600000001": "AU99900600000001" );
		//Se il flag conferma vale 1 la gravita' e' 8, altrimenti quella di conferma
		if(FLAG_CONFERMA.equals("1"))
			GRAVE = 8;
		else
			GRAVE = d.getInf().CONFERMA;

		// The trimmed code is passed to every sub-section and appears as an argument of the 7024
		// diagnostic.
		String valueCfPerc = doc.dich.prendiValoreCampo(d.getInf().currentSystem==1? "DA99900100000001" : "DA00200100000001")
		.trim();
		
		boolean assistenza = d.getInf().currentSystem == 0;
		
		// Only in assistance mode, a value of "A" together with an existing quadro raises blocking
		// error 7024.
		if (assistenza && S("DA99900500000001").trim().equals("A") && doc.dich.esisteQuadro(quadro))
			DIA(d.getInf().BLOCCANTE_NO_BP, "7024", "", "", "", "", valueCfPerc);
		
		Sezione sez;
		
		sez = new SezioneAUdatiFiscali(d, doc,valueCfPerc, GRAVE);
		sez.liquida();
		
		sez = new SezioneAUfallimento(d, doc, valueCfPerc, GRAVE);
		sez.liquida();
		
		sez = new SezioneAUredditiErogatiAltri(d, doc, valueCfPerc, GRAVE);
		sez.liquida();
		
		sez = new SezioneAUpignoramento(d, doc, valueCfPerc, GRAVE);
		sez.liquida();
		
		sez = new SezioneAUopStraordinarie(d, doc,valueCfPerc, GRAVE);
		sez.liquida();
		
		sez = new VerificaFlagConferma(d, doc, "AU");
		sez.liquida();
	}
}
