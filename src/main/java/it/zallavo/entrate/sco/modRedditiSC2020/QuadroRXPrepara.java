/*
 * Computes the carry-over rows of quadro RX from fields of RK, RN, RQ, RI, RM, RT, TN, PN, GN and
 * GC, then fills the closing boxes of the return. impostaRiporti works row by row, and most rows
 * copy or sum a source as a plain debt. Rows 001, 002, 005, 021, 022, 028 and 035 net a debt
 * against a credit with their tribute codes via getDebitoOCreditoSuRiga. Row 003 nets its debt
 * against higher credits by hand. liquidaIntegrativa sets B11 and runs the signature and
 * filled-quadri sections.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarazione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2020.QuadroRXPrepara
  
{
  
  public
		  QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
  {
    super(d, doc, quadroDaLiquidare, 27, new int[]{1}, 40, 42, new String[]{"1678"});
  }
  
  protected void impostaRiporti()
  {
    // Row 002 is handled before row 001 because row 001 reads RX00200200000001 to work out how
    // much credit was already used.
    String codCampo = "RX00200100000001";
    controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
    
    String riga = "002";
    
    long debito = 0L;
    long credito = L("RK02700100000001");      
    
    String[] codiciCredito = {"2003"};
    
    long magg_crediti = getSommaMaggiorCreditoDI(codiciCredito, riga);    
    long calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
    // When higher credits with code 2003 exist, the row is not overwritten. Instead, column 002 is
    // only checked to lie between the RK027 credit and the absolute computed value, at level
    // BLOCCANTE_NO_BP.
    if (magg_crediti > 0) {
      controllaCampoCompresoTra(false, this.quadro + riga + "002" + "00000001", "NP", d.getInf().BLOCCANTE_NO_BP, credito, abs(calcolato));
    } else {
      impostaDebitoCredito(riga, calcolato);
    }

    riga = "001";
    debito = L("RN02300300000001") - L("RN02300200000001") + L("RQ00700100000001");
    credito = getRiportoCreditoRX1();
    codiciCredito = new String[]{"2003"};
    // CREDITO_UTIL is the part of RX002 column 002 beyond the RK027 credit. For example, a carried
    // credit of 1000 with RX002002 at 300 and RK027001 at 100 gives CREDITO_UTIL 200 and a row 001
    // credit of 800.
    long CREDITO_UTIL = L("RX00200200000001") - L("RK02700100000001");
    credito = credito - CREDITO_UTIL;
    calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
    impostaDebitoCredito(riga, calcolato);

    riga = "003";
    // The debt sums only the positive values of column 022 over all modules of rows RI002 and
    // RI003, while the credit sums column 024 as it stands.
    debito = (long) sommaCampoSePovitivoPerTuttiIModuli("RI002022") + (long) sommaCampoSePovitivoPerTuttiIModuli("RI003022");
    credito = (long) (sum("RI002024") + sum("RI003024"));
    codiciCredito = new String[]{"1709"};

    long maggCrediti = getSommaMaggiorCreditoDI(codiciCredito, riga);
    // Higher credits with code 1709 are subtracted from the debt. If they exceed it, say a debt of
    // 500 against 700, debitoCompensato is -200, and its negative part, made positive, is added to
    // the credit instead.
    long debitoCompensato = debito - maggCrediti;
    impostaSingoloDebito(riga, sePositivo(debitoCompensato));
    long creditoCompensato = credito + Double.valueOf(Math.abs(seNegativo(debitoCompensato))).longValue();
    impostaSingoloCredito(riga, creditoCompensato);

    riga = "004";
    // Rows 004, 006, 026, 027 and 036 each sum one column over two source rows and record the
    // result as a plain debt.
    calcolato = (long) (sum("RI010003") + sum("RI011003"));
    impostaDebito(riga, calcolato);
    
    riga = "005";
    debito = L("RM00500500000001");
    credito = L("RM00500600000001");
    codiciCredito = new String[] { "2114" };
    calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
    impostaDebitoCredito(riga, calcolato);
    
   
    riga = "006";
    calcolato = (long) (sum("RM011005") + sum("RM012005"));    
    impostaDebito(riga, calcolato);

    riga = "008";
    // From here to row 032, every row without a credit side copies RQ fields as a plain debt; row
    // 020 is the only one that adds two fields.
    calcolato = L("RQ00800100000001");
    impostaDebito(riga, calcolato);

    riga = "009";
    calcolato = L("RQ00900700000001");
    impostaDebito(riga, calcolato);

    riga = "010";
    calcolato = L("RQ01000200000001");
    impostaDebito(riga, calcolato);

    riga = "011";
    calcolato = L("RQ01300200000001");
    impostaDebito(riga, calcolato);

    riga = "012";
    calcolato = L("RQ01800500000001");
    impostaDebito(riga, calcolato);

    riga = "013";
    calcolato = L("RQ01800400000001");
    impostaDebito(riga, calcolato);

    riga = "014";
    calcolato = L("RQ02000200000001");
    impostaDebito(riga, calcolato);

    riga = "015";
    calcolato = L("RQ02300500000001");
    impostaDebito(riga, calcolato);

    riga = "016";
    calcolato = L("RQ02500400000001");
    impostaDebito(riga, calcolato);

    riga = "017";
    calcolato = L("RQ02500600000001");
    impostaDebito(riga, calcolato);

    riga = "018";
    calcolato = L("RQ02801000000001");
    impostaDebito(riga, calcolato);

    riga = "019";
    calcolato = L("RQ03700200000001");
    impostaDebito(riga, calcolato);

    riga = "020";
    calcolato = L("RQ03801000000001") + L("RQ04200200000001");
    impostaDebito(riga, calcolato);

    riga = "021";
    debito = L("RQ04801200000001") + L("RQ04302100000001");
    credito = L("RQ04801300000001") + L("RQ04302200000001");
    // Row 021 nets two debt fields against two credit fields and accepts either tribute code 2015
    // or 2025.
    codiciCredito = new String[]{"2015", "2025"};
    calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
    impostaDebitoCredito(riga, calcolato);

    riga = "022";
    debito = L("RQ04900600000001");
    credito = L("RQ04900700000001");
    codiciCredito = new String[]{"2006"};
    calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
    impostaDebitoCredito(riga, calcolato);

    riga = "023";
    calcolato = L("RQ05200300000001");
    impostaDebito(riga, calcolato);

    riga = "024";
    calcolato = L("RQ05300300000001");
    impostaDebito(riga, calcolato);

    riga = "026";
    calcolato = (long) (sum("RQ058002") + sum("RQ059002"));
    impostaDebito(riga, calcolato);

    riga = "027";
    calcolato = (long) (sum("RQ060002") + sum("RQ061002"));
    impostaDebito(riga, calcolato);

    riga = "028";
    debito = L("RQ06202100000001");
    credito = L("RQ06202200000001");
    codiciCredito = new String[]{"2020"};
    calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
    impostaDebitoCredito(riga, calcolato);
  
    riga = "029";
    calcolato = L("RQ06900100000001");
    impostaDebito(riga, calcolato);

    riga = "030";
    calcolato = L("RQ07000200000001");
    impostaDebito(riga, calcolato);
    
    riga = "031";
    calcolato = L("RQ09200100000001");
    impostaDebito(riga, calcolato);
    
    riga = "032";
    calcolato = L("RQ09300200000001");
    impostaDebito(riga, calcolato);

    riga = "035";
    // Row 035 has no credit side: its debt is RT010 plus RT029 less RT103 column 003. It still
    // passes through getDebitoOCreditoSuRiga with code 1130.
    debito = L("RT01000100000001") + L("RT02900100000001") - L("RT10300300000001");
    credito = 0L;
    codiciCredito = new String[]{"1130"};
    calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
    impostaDebitoCredito(riga, calcolato);
    
    riga = "036";
    calcolato = (long) (sum("RT105005") + sum("RT106005"));
    impostaDebito(riga, calcolato);
  }

  protected void liquidaIntegrativa()
  {
	    // B11 becomes 0 when quadro VA is absent. When VA is present, B11 is set to 1 only if its
	    // current value is 0, so any other non-zero value is kept.
	    if (!doc.dich.esisteQuadro("VA")) {
	        inserisciCampo("B11", "0");
	    }
	    else if (L("B11") == 0L) {
	        inserisciCampo("B11", "1");
	      }
      	// The signature section works on quadro AN. These five numbers match the B fields tested
      	// in QuadroRX.controllaWarningCompensazioniSup5000.
      	int[] listaCampiFirmaPerAtt = {89, 93, 97, 101, 105};
      	Sezione sez = new FirmaDichiarazione(d, doc, "AN", 86, 85, 11, listaCampiFirmaPerAtt);
    	sez.liquida();
    	sez = new CaselleQuadriCompilati(d, doc);
    	sez.liquida();

  }

  
  private long getRiportoCreditoRX1() {
  long credito = 0L;
  long CREDITO_GN = 0L;
  // CREDITO_GN is read only for a consolidated return (CONSOLIDATO): from GN011 when quadro GC is
  // absent, or from GC011 when it is present. Otherwise it stays 0.
  if ((!this.doc.dich.esisteQuadro("GC")) && (((InfRedditi)this.d.getInf()).CONSOLIDATO)) CREDITO_GN = L("GN01100100000001");
  else if (this.doc.dich.esisteQuadro("GC") && (((InfRedditi)this.d.getInf()).CONSOLIDATO)) CREDITO_GN = L("GC01100100000001");     
  // For example, RN024 at 1000, RN025 at 200, TN009 at 50, PN014 at 0 and CREDITO_GN at 100 give a
  // carried credit of 950.
  credito = L("RN02400100000001") - L("RN02500100000001") + L("TN00900100000001") + L("PN01400100000001") + CREDITO_GN;     
    return credito;
  }
}
