package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Classe "SezioneDFindennitaEquipollentiEdAltreIndennita" in quanto deve effettuare il controllo del quadro "DF" (dati relativi all'indennità equipollenti ed altre indennità) di un certificato unico
 */
public class SezioneDFindennitaEquipollentiEdAltreIndennita extends Sezione 
{
	// variabili
	private String valueCfPerc = null;
	/**
	 * Module key shared with SezioneLiquidazioneTFR, so the helper checks and this class read the
	 * same module.
	 */
	private String modulo = null;
	private boolean SezIndennitaEquipollenti;

	/**
	* Costruttore per inizializzare gli oggetti e i parametri utilizzati nella procedura
	*/
	public SezioneDFindennitaEquipollentiEdAltreIndennita(Trace d, ContenutoDocumento doc, String percipiente, boolean isSezIndennitaEquipollenti, String mod)
	{
		super (d, doc, "DF");
		valueCfPerc = percipiente;
		modulo = mod;
		SezIndennitaEquipollenti = isSezIndennitaEquipollenti;
	}

	/**
	 * Controlli per la Sezione componenti "DF" (dati relativi all'indennità equipollenti ed altre indennità) 
	 */
	@Override
	protected void liquidaComponente()
	{
		// var
		String riga = "001"; // per singola riga
		// A single helper runs every period, instalment and prior-year check, each with its own
		// message base.
		SezioneLiquidazioneTFR sez = null;
		
		// se e' "D" "E" "F"
		String titolo = quadro+riga+"831"+modulo;
		boolean isTitoloDEF = S(titolo).equals("D") || S(titolo).equals("E") || S(titolo).equals("F");
	
		// The constructor takes the same percipiente and module, so helper messages carry the same
		// tax code.
		sez = new SezioneLiquidazioneTFR(d, doc, valueCfPerc, modulo);
		// codici messaggio a partire da 9000
		sez.liquidaPeriodo ("A20", "B20", "A21", "B21", "A22", "B22", "830", isTitoloDEF, new String[] {"824", "828", "832"}, "823", 9000);
		// se e' una indennita' equipollente ma non e' stato segnalato i dati
		if (!doc.dich.esisteCampo(quadro, riga, "824", modulo) && SezIndennitaEquipollenti && !doc.dich.esisteCampo(quadro, riga, "830", modulo))
		{
			// 9034 and 9043 test the same condition (neither 824 nor 830 with
			// SezIndennitaEquipollenti), so a missing pair raises both messages.
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (9034), quadro+riga+"824"+modulo,  "", "", "",  valueCfPerc);
		}
		// se c'e' il 825 deve esserci anche il 824
		if (doc.dich.esisteCampo(quadro, riga, "825", modulo) && !doc.dich.esisteCampo(quadro, riga, "824", modulo))
		{
			// 9035 and 9036 together require 824 and 825 to appear as a pair; 9044 and 9045 do the
			// same for 830 and 831.
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (9035), (quadro+riga+"825"+modulo),  "", "", "",  valueCfPerc);
		}
		// se c'e' il 824 deve esserci anche il 825
		if (!doc.dich.esisteCampo(quadro, riga, "825", modulo) && doc.dich.esisteCampo(quadro, riga, "824", modulo))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (9036), quadro+riga+"825"+modulo,  "", "", "",  valueCfPerc);
		}
		// codici messaggio a partire da 9000
		sez.liquidaRate ("825", "826", "827", 9000);
		// codici messaggio a partire da 9000
		sez.liquidaErogatoAnniPrecedenti ("828", "829", 9000);
			
		// se e' una indennita' equipollente ma non e' stato segnalato i dati
		if (!doc.dich.esisteCampo(quadro, riga, "830", modulo) && SezIndennitaEquipollenti && !doc.dich.esisteCampo(quadro, riga, "824", modulo))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (9043),  quadro+riga+"830"+modulo,  "", "", "",  valueCfPerc);
		}
		// se c'e' il 831 deve esserci anche il 830
		if (doc.dich.esisteCampo(quadro, riga, "831", modulo) && !doc.dich.esisteCampo(quadro, riga, "830", modulo))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (9044), (quadro+riga+"831"+modulo),  "", "", "", valueCfPerc);
		}
		// se c'e' il 830 deve esserci anche il 831
		if (!doc.dich.esisteCampo(quadro, riga, "831", modulo) && doc.dich.esisteCampo(quadro, riga, "830", modulo))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (9045), (quadro+riga+"831"+modulo),  "", "", "",  valueCfPerc);
		}
		// con titolo "D", "E" o "F" non possono esserci 824 o 828
		if (isTitoloDEF && (doc.dich.esisteCampo(quadro, riga, "824", modulo) || doc.dich.esisteCampo(quadro, riga, "828", modulo)))
		{
			// Reported on 831, the title field, rather than on 824 or 828.
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (9046), (quadro+riga+"831"+modulo),  "", "", "",  valueCfPerc);
		}
		// codici messaggio a partire da 9100
		sez.liquidaErogatoAnniPrecedenti ("832", "833", 9100);
		// codici messaggio a partire da 9000
		sez.liqudaCFsostituto ("834", new String[] {"830", "832"}, new String[] {"824", "828"}, 9000);
	}
}
