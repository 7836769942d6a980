package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * sezione DF - liquida indennità equipollenti ed altre indennità
 */
public class SezioneDFindennitaEquipollentiEdAltreIndennita extends Sezione {

	/**
	 * All diagnostics are raised against this recipient's fiscal code.
	 */
	private String valueCfPerc=null;
	private String modulo = null;
	private boolean SezIndennitaEquipollenti;

	/**
	 * The caller decides whether the section is present; this flag drives the 9034 and 9043
	 * checks.
	 */
	public SezioneDFindennitaEquipollentiEdAltreIndennita(Trace trace, ContenutoDocumento doc, String percipiente, boolean isSezIndennitaEquipollenti, String mod) {
		super(trace, doc, "DF");
		this.valueCfPerc = percipiente;
		this.modulo = mod;
		this.SezIndennitaEquipollenti=isSezIndennitaEquipollenti;
		
	}

	@Override
	protected void liquidaComponente() {
		String riga = "001";
		
		String titolo = quadro + riga + "831"+modulo;
		// The title in 831 takes the values D, E or F; its result is passed to liquidaPeriodo and
		// also gates rule 9046.
		boolean isTitoloDEF = S(titolo).equals("D") || S(titolo).equals("E") || S(titolo).equals("F");
		
		// One helper instance serves every period, instalment, prior-year and withholding-agent
		// check below, all tied to the same recipient and module.
		SezioneLiquidazioneTFR sez = new SezioneLiquidazioneTFR(d, doc, valueCfPerc, modulo);
		
		// The 9000 value is passed through as given, as in the other helper calls.
		sez.liquidaPeriodo("A20", "B20", "A21", "B21", "A22", "B22", "830", isTitoloDEF, new String[] { "824", "828", "832" }, "823", 9000);
		
		/*Se la sezione indennità equipollenti è presente e i campi 824 e 830 sono vuoti -> emettere la Diagnostica bloccante con "no BP" 9034*/
		if((!doc.dich.esisteCampo(quadro, riga, "824", modulo) && SezIndennitaEquipollenti && !doc.dich.esisteCampo(quadro, riga, "830", modulo))) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"9034",quadro + riga + "824"+modulo,"","","",valueCfPerc);
		}
		
		/*Se Colonna 825 è presente e Colonna 824 è vuota -> emettere la Diagnostica bloccante con "no BP" 9035*/
		if(doc.dich.esisteCampo(quadro, riga, "825", modulo) && !doc.dich.esisteCampo(quadro, riga, "824", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9035",quadro + riga + "825"+modulo,"","","",valueCfPerc);
		}
		
		/*Se Colonna 825 è vuota e Colonna 824 è presente -> emettere la Diagnostica bloccante con "no BP" 9036*/
		if(!doc.dich.esisteCampo(quadro, riga, "825", modulo) && doc.dich.esisteCampo(quadro, riga, "824", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9036",quadro + riga + "825"+modulo,"","","",valueCfPerc);
		}
		
		sez.liquidaRate("825", "826", "827", 9000);
		sez.liquidaErogatoAnniPrecedenti("828", "829", 9000);

		// This has the same condition as 9034, so an empty section with the flag set raises both
		// 9034 and 9043.
		if((!doc.dich.esisteCampo(quadro, riga, "830", modulo) && SezIndennitaEquipollenti && !doc.dich.esisteCampo(quadro, riga, "824", modulo))) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"9043",quadro + riga + "830"+modulo,"","","",valueCfPerc);
		}
		
		/*Se Colonna 831 presente e Colonna 830 vuota -> emettere la Diagnostica bloccante con "no BP" 9044*/
		if(doc.dich.esisteCampo(quadro, riga, "831", modulo) && !doc.dich.esisteCampo(quadro, riga, "830", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"9044",quadro + riga + "831"+modulo,"","","",valueCfPerc);
		}
		
		/*Se Colonna 831 vuota e Colonna 830 presente -> emettere la Diagnostica bloccante con "no BP" 9045*/
		if(!doc.dich.esisteCampo(quadro, riga, "831", modulo) && doc.dich.esisteCampo(quadro, riga, "830", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"9045",quadro + riga + "831"+modulo,"","","",valueCfPerc);
		}
		/*Se Colonna 831 vale 'D', 'E' o 'F' e Colonna 824 o Colonna 828 è presente -> emettere la Diagnostica bloccante con "no BP" 9046*/
		if((isTitoloDEF) && (doc.dich.esisteCampo(quadro, riga, "824", modulo) || doc.dich.esisteCampo(quadro, riga, "828", modulo))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9046",quadro + riga + "831"+modulo,"","","",valueCfPerc);
		}
		
		// Only this call passes 9100; the others pass 9000.
		sez.liquidaErogatoAnniPrecedenti("832", "833", 9100);
		
		// Field 834 is checked against two groups: 830 and 832, then 824 and 828.
		sez.liqudaCFsostituto("834", new String[] { "830", "832" }, new String[] { "824", "828" }, 9000);
	}
}
