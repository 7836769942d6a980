/*
 * Liquidates the RE section for self-employment income. It totals fees into RE006, computes the
 * capped deductions RE015 (2%), RE016 (1%) and RE017 (50%), checks RE019, totals expenses into
 * RE020 and writes the income into RE021 in a column chosen by the UPF flag. With UPF, it also
 * compares the ME006 and ME020 fields with the RE totals and writes their difference, floored at
 * zero, into RE021 column 1, while the RE006 − RE020 income goes to column 2.
 */
package it.zallavo.entrate.sco.modUNICO2015;
import it.zallavo.entrate.sco.modUNICO2016.CorrispettiviNonAnnotati;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Quadro RE
 */
public class DeterminazioneReddito_LavoroAutonomo extends Sezione {
  /**
   * se true, vengono considerati anche i campi del quadro M
   */
  boolean UPF;
  
  /**
   * numero della colonna da compilare (001 se !UPF; 002 altrimenti)
   */
  String colonna;
  
  /**
   * UPF only selects the RE002 and RE021 column and enables the ME checks; it is fixed at
   * construction.
   */
  public DeterminazioneReddito_LavoroAutonomo(Trace d, ContenutoDocumento doc, boolean UPF) {
    super(d, doc, "RE");
    this.UPF = UPF;
    
    if (UPF) {
      colonna = "002";
    } else {
      colonna = "001";
    }
  }
  
  /**
   * Costruttore senza quadro M
   */
  public DeterminazioneReddito_LavoroAutonomo(Trace d, ContenutoDocumento doc) {
    // Equivalent to passing UPF false, so column 001 is used.
    this(d, doc, false);
  }

  @Override
  protected void liquidaComponente() {
    String codice;
    double calcolato;
    Sezione sez;

    // Runs before the RE006 total, which reads RE005 column 3.
    sez = new CorrispettiviNonAnnotati(d, doc, quadro, 5);
    sez.liquida();

    // Totale righe RE002-RE005
    codice = "RE00600100000001";
    // RE002 is read in the UPF-dependent column, while rows 3 and 4 are read in column 1 and row 5
    // in column 3.
    calcolato = L(quadro + "002" + colonna + "00000001") //
        + L(quadro + "003001" + "00000001") //
        + L(quadro + "004001" + "00000001") //
        + L(quadro + "005003" + "00000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    // Limite del 2% RE015
    codice = "RE01500300000001";
    // The base is RE006 − RE004, and a zero RE006 forces 0. With RE006 100000 and RE004 10000 the
    // cap is 1800. Then column 1 500 plus min(column 2 2500, 1800) gives 2300.
    if (D("RE00600100000001") != 0) {
      calcolato = L("RE01500100000001") + //
          Math.min(L("RE01500200000001"), Math.round((D("RE00600100000001") - D("RE00400100000001")) * 0.02));
    } else {
      calcolato = 0D;
    }
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

    // Limite del 1% RE016
    codice = "RE01600300000001";
    // With the same base of 90000 the cap is 900, so column 1 400 plus column 2 700 gives
    // min(1100, 900) = 900.
    if (D("RE00600100000001") != 0) {
      calcolato = Math.min(L("RE01600100000001") + L("RE01600200000001"), //
          Math.round((D("RE00600100000001") - D("RE00400100000001")) * 0.01) //
          );
    } else {
      calcolato = 0D;
    }
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

    // RE017 al 50%
    codice = "RE01700300000001";
    // Not rounded: columns 150 and 151 give 150.5.
    calcolato = (D("RE01700100000001") + D("RE01700200000001")) * 0.5;
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

    // RE019
    codice = "RE01900400000001";
    calcolato = //
        D("RE01900100000001") + D("RE01900200000001") + D("RE01900300000001");
    // RE019 column 4 below the sum of columns 1–3 raises blocking 1403.
    if (D(codice) < calcolato) {
      // Caso bloccante
      DIA(d.getInf().BLOCCANTE_NO_BP, "1403", codice, S(codice), calcolato);
    }

    // Totale spese
    codice = "RE02000100000001";
    // Rows 15–17 enter through their capped column 3 and row 19 through column 4; every other row
    // uses column 1.
    calcolato =
        L(quadro + "007001" + "00000001") + //
            L(quadro + "008001" + "00000001") + //
            L(quadro + "009001" + "00000001") + //
            L(quadro + "010001" + "00000001") + //
            L(quadro + "011001" + "00000001") + //
            L(quadro + "012001" + "00000001") + //
            L(quadro + "013001" + "00000001") + //
            L(quadro + "014001" + "00000001") + //
            L(quadro + "015003" + "00000001") + //
            L(quadro + "016003" + "00000001") + //
            L(quadro + "017003" + "00000001") + //
            L(quadro + "018001" + "00000001") + //
            L(quadro + "019004" + "00000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    if (UPF) {
	    // Each ME total larger than its RE counterpart raises 4377.
	    if (L("ME00600100000001") > L("RE00600100000001")) {
	    	DIA(d.getInf().CONFERMA, "4377", "ME00600100000001", "");
	    }
	    if (L("ME02000100000001") > L("RE02000100000001")) {
	    	DIA(d.getInf().CONFERMA, "4377", "ME02000100000001", "");
	    }
	    // Floored at zero: ME006 3000 and ME020 5000 give 0.
	    calcolato = L("ME00600100000001") - L("ME02000100000001");
	    if (calcolato < 0D) {
	    	calcolato = 0D;
	    }
    	inserisciCampo("RE02100100000001", calcolato);
    }
    
    // Reddito
    codice = "RE021" + colonna + "00000001";
    // The result is RE006 − RE020, for example 100000 − 60000 = 40000. Under UPF it lands in
    // column 2, leaving column 1 to the ME difference.
    calcolato = //
        L(quadro + "006001" + "00000001") - L(quadro + "020001" + "00000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
  }

}
