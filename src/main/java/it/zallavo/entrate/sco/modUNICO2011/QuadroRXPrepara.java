package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

abstract public class QuadroRXPrepara extends Quadro {
protected long IVA_debito, IVA_credito;
protected int ultimaRigaSezI;
protected int rigaIVACredito;
protected int rigaIVADebito;
/**
 * Carried-over amounts indexed by row number; index 0 is never used, since rows start at 1.
 */
protected long riporti[];

abstract protected void impostaRiporti();

abstract protected void liquidaIntegrativa();

protected void liquidaComponente() {
	long comodo = 0;
	liquidaIVA();
	// Runs after liquidaIVA, so IVA_debito and IVA_credito are already set.
	impostaRiporti(); // Abstract
	String riga, codice;
	for (int indriga = 1; indriga <= ultimaRigaSezI; indriga++) {
		riga = Util.formNum(3,indriga);
		inserisciCampo("RX" + riga + "001" + "00000001",riporti[indriga]);
		// Diagnostic 1018 blocks when the value read back differs from the amount just written.
		if (L("RX" + riga + "001" + "00000001") != riporti[indriga]) {
			DIA(Costanti.BLOCCANTE_NO_BP,"1018","RX" + riga + "001" + "00000001",
							S("RX" + riga + "001" + "00000001"),riporti[indriga]);
		}
		if (indriga == rigaIVACredito && L("VA01500100000001") == 4) comodo =
							 L("RX" + riga + "002" + "00000001");
		else comodo = (L("RX" + riga + "001" + "00000001")
		  + L("RX" + riga + "002" + "00000001"));
		// Crediti non superiori a 12 azzerati, escluse le righe dall'IVA in poi
		if (indriga < rigaIVACredito) {
			if (comodo <= 12) comodo = 0;
		}
		// Riscrive le colonne 3,4,5 se il loro totale non corrisponde al credito
		if ((D("RX" + riga + "003" + "00000001") + D("RX" + riga + "004" + "00000001")
		+ D("RX" + riga + "005" + "00000001")) != comodo) {
			// A mismatched split is replaced by the whole credit in column 4. Example: a credit of
			// 50 with columns 20, 20 and 0 becomes 0, 50 and 0.
			inserisciCampo("RX" + riga + "003" + "00000001",0.0);
			inserisciCampo("RX" + riga + "004" + "00000001",comodo);
			inserisciCampo("RX" + riga + "005" + "00000001",0.0);
		}
	}
	// Forzo la IVA risultante a debito
	codice = "RX" + Util.formNum(3,rigaIVADebito) + "001" + "00000001";
	inserisciCampo(codice,IVA_debito);
	
	// Eccezione sulla imposta a debito
	if (IVA_debito > 10) {
		if (L(codice) != IVA_debito) {
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),IVA_debito);
		}
	// Importo non superiore a 10: ammessi zero o l'importo calcolato
	} else if (L(codice) != 0 && L(codice) != IVA_debito) {
		DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),IVA_debito);
	}
	if (Costanti.ASSISTENZA) liquidaIntegrativa();
}

private void liquidaIVA() {
	IVA_credito = 0;
	IVA_debito = 0;
	// Example: VL40 of 100 and one module with VL38 300 and VL39 50 give 150, a debt; with VL39
	// 450 the result is -250, a credit of 250.
	long calcolato = -L("VL04000100000001");
	for (int ind = 1, max = doc.dich.maxModuliDaQuadro("VL"); ind <= max; ind++) {
		String nMod = Util.formNum(8,ind);
		calcolato += L("VL038001" + nMod) - L("VL039001" + nMod);
	} // for
	if (calcolato > 0) IVA_debito = calcolato; else IVA_credito = Math.abs(calcolato);
}

public QuadroRXPrepara(ContenutoDocumento d,String nomeQuadro,
 int ultimaRigaSezI, int rigaIVACredito,	int rigaIVADebito) {

	super(d,"RX",nomeQuadro);
	this.ultimaRigaSezI = ultimaRigaSezI;
	this.rigaIVACredito = rigaIVACredito;
	this.rigaIVADebito = rigaIVADebito;
	riporti = new long[1 + ultimaRigaSezI];
}

}
