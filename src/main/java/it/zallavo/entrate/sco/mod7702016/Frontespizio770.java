/*
 * Runs the front-page checks of the declaration on record B. It first runs a generic Frontespizio
 * on quadro AN, then applies its own rules, passing rc through d.DIA with a message code and field
 * code for each failing rule. Finally it attaches the signature, accounting-control, visto and
 * transmission sections to that Frontespizio and runs it again. The result merges the locally
 * accumulated rc with d.restituisciRC().
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2017.VistoConformita;
import it.zallavo.entrate.sco.mod770.Modello77016;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

public class Frontespizio770 extends Quadri770 {
 
 public Frontespizio770(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore) {
  
  super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
 }
 
 public int liquidaComponente() {
  
  ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
  
  Frontespizio frontespizio = new Frontespizio(d, doc, "AN");  
  
  frontespizio.liquida();
  
  String cf_fornitore = "";
  int prog_invio = 0, num_invio = 0, tipo_fornitore = 0, rc = 0;
  
  codFiscDichiarante = BS(2).trim();
  // codGravDatiIncoerenti is 16 and is passed for most findings below, while the two congruence
  // checks pass 4 instead. codGravConferma is 8 when BL(8) equals 1L, otherwise 14.
  codGravDatiIncoerenti = 16;
  codGravConferma = BL(8) == 1L ? 8 : 14;
    
  // In assistance mode tipo_fornitore stays 0 and cf_fornitore stays empty, and those are the
  // values VistoConformita and ImpegnoTrasmettere receive.
  if (!assistenza) {
   
   prog_invio = AI(7);
   num_invio = AI(8);
   tipo_fornitore = AI(4);
   cf_fornitore = AS(5);
   
  }
  
  // An empty declarant CF gives 1016 and skips the legacy format check, so only a non-empty CF can
  // give 1013.
  if (codFiscDichiarante.length() == 0)
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB02", "", "");
  else if (!Util.controlloCFlegacy(codFiscDichiarante))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1013", "XXB02", "", "");
  
  // BI(9) and BI(11) may not sum above 1; e.g. 1 and 1 give 2 and raise 6005.
  if (BI(9) + BI(11) > 1)
   rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6005", "XXB09", "", ""));
  
  // A person CF requires B13, B14, B16, B18 and B19; any other CF requires B15 instead.
  if (CodiceFiscaleLegacy.isCodiceFiscalePF(codFiscDichiarante)) {
   
   if (!doc.esisteCampo("B13"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB13", "", "");
   
   if (!doc.esisteCampo("B14"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB14", "", "");
   
   if (!doc.esisteCampo("B16"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB16", "", "");
   
   if (!doc.esisteCampo("B18"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB18", "", "");
   
   if (!doc.esisteCampo("B19"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB19", "", "");
   
   // Only a 16-character CF goes through the congruence check. Results 0, 9, 10 and 11 are
   // accepted, and any other result raises 6009.
   if (codFiscDichiarante.length() == 16) {
    
    int errore = Modello77016.verificaCongruenzaCFCognNome(BS(2).trim(), BS(13).trim(), BS(14).trim(), BS(18).trim(), BS(19).trim(), BS(16).trim(), BS(17).trim());
    
    if (errore != 0 && errore != 9 && errore != 10 && errore != 11)
     rc = d.DIA(rc, 4, codFiscDichiarante, "6009", "XXB02", "", "");
    
   }
   
  } else if (!doc.esisteCampo("B15"))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB15", "", "");
  
  // B15 excludes both B13 (6006) and B14 (6007), whichever CF branch was taken above.
  if (doc.esisteCampo("B13") && doc.esisteCampo("B15"))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6006", "XXB13", "", "");
  
  if (doc.esisteCampo("B14") && doc.esisteCampo("B15"))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6007", "XXB14", "", "");
  
  String codAttiv = BS(23).trim();
  
  // An empty activity code is allowed; a filled one must be accepted by Util.esisteCodAtt.
  if (codAttiv.length() != 0 && !Util.esisteCodAtt(codAttiv))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6010", "XXB23", "", "");
  
  // Controllo formato dell'indirizzo e-mail.
  if (doc.esisteCampo("B24") && !BS(24).trim().matches("\\s*|[a-zA-Z0-9._%\\-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}"))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1019", "XXB24", "", "");
  
  if (doc.esisteCampo("B25") && !Util.isNumericoAssoluto(BS(25).trim()))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1011", "XXB25", "", "");
  
  // isPF turns false only for an all-numeric CF with B15 present. A non-numeric CF with B15 keeps
  // isPF true and so skips the B29–B31 and B36 requirements below.
  boolean isPF = true;
  
  if (Util.isNumericoAssoluto(codFiscDichiarante) && doc.esisteCampo("B15"))
   isPF = false;
  
  String cfRappresentante = BS(36).trim();
  
  if (!isPF) {
   
   if (!doc.esisteCampo("B29"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB29", "", "");
   
   if (!doc.esisteCampo("B30"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB30", "", "");
   
   if (!doc.esisteCampo("B31"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB31", "", "");
   
  }
  
  if (!isPF && cfRappresentante.length() == 0)
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB36", "", "");
  
  // Filling any of these fields without a representative CF in B36 gives 6012.
  if ((doc.esisteCampo("B37") || doc.esisteCampo("B38") || doc.esisteCampo("B41") || doc.esisteCampo("B41") || doc.esisteCampo("B43") || doc.esisteCampo("B44") || doc.esisteCampo("B46") || doc.esisteCampo("B47") || doc.esisteCampo("B48") || doc.esisteCampo("B49") || doc.esisteCampo("B50") || doc.esisteCampo("B51") || doc.esisteCampo("B52") || doc.esisteCampo("B53")) && cfRappresentante.length() == 0)
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6012", "XXB36", "", "");
  
  // A representative must have a person CF that differs from the declarant's, and requires B37 and
  // B41 to B45. Its data go through the same congruence check, reported on B36.
  if (cfRappresentante.length() != 0) {
   
   if (!CodiceFiscaleLegacy.isCodiceFiscalePF(cfRappresentante))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1312", "XXB36", "", "");
   
   if (codFiscDichiarante.equals(cfRappresentante))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6011", "XXB36", "", "");
   
   if (!doc.esisteCampo("B37"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB37", "", "");
   
   if (!doc.esisteCampo("B41"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB41", "", "");
   
   if (!doc.esisteCampo("B42"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB42", "", "");
   
   if (!doc.esisteCampo("B43"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB43", "", "");
   
   if (!doc.esisteCampo("B44"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB44", "", "");
   
   if (!doc.esisteCampo("B45"))
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB45", "", "");
   
   int errore = Modello77016.verificaCongruenzaCFCognNome(BS(36).trim(), BS(41).trim(), BS(42).trim(), BS(44).trim(), BS(43).trim(), BS(45).trim(), BS(46).trim());
   
   if (errore != 0 && errore != 9 && errore != 10 && errore != 11)
    rc = d.DIA(rc, 4, codFiscDichiarante, "6009", "XXB36", "", "");
   
  }
  
  // B47 to B50 are all-or-none, and each missing field is reported when any other is filled. For
  // example, B48 alone gives 1016 on B47, B49 and B50.
  if (!doc.esisteCampo("B47") && (doc.esisteCampo("B48") || doc.esisteCampo("B49") || doc.esisteCampo("B50")))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB47", "", "");
  
  if (!doc.esisteCampo("B48") && (doc.esisteCampo("B47") || doc.esisteCampo("B49") || doc.esisteCampo("B50")))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB48", "", "");
  
  if (!doc.esisteCampo("B49") && (doc.esisteCampo("B47") || doc.esisteCampo("B48") || doc.esisteCampo("B50")))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB49", "", "");
  
  if (!doc.esisteCampo("B50") && (doc.esisteCampo("B47") || doc.esisteCampo("B48") || doc.esisteCampo("B49")))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB50", "", "");
  
  if (doc.esisteCampo("B51") && !Util.isNumericoAssoluto(BS(51).trim()))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1011", "XXB51", "", "");
  
  // BS(37) is compared untrimmed, so only the exact values 03 and 04 require B52.
  if ((BS(37).equals("03") || BS(37).equals("04")) && !doc.esisteCampo("B52"))
   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6013", "XXB52", "", "");
  
  // The signature section is attached only outside assistance mode.
  if (!assistenza)
   frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B76"));
  
  Sezione sez;

  // 77 is the first field of the accounting-control block, which therefore covers B77 to B91.
  sez = new ControlloContabile77016(d, doc, frontespizio.getQuadro(), 77);
  frontespizio.aggiungi(sez);
  
  frontespizio.aggiungi(new VistoConformita(d, doc, frontespizio.getQuadro(), "B115", "B116", "B117", "B118", tipo_fornitore));
  
  frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "77016_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "01012016"));
  
  // Runs after every aggiungi above, so all attached sections are in place for this second call.
  frontespizio.liquida();
  
  // Merges the rc built up here with the one d reports.
  return Util.aggRc(rc, d.restituisciRC());
  
 }
 
}
