/*
 * Assembles the full liquidation for this return. The constructor builds one Quadro object per
 * form section (NS, RD, RE, RF, RG, RH, CM, RQ, RR, RS, optional CE, RU, EC, FC) and registers it
 * with the inherited aggiungi. Most quadri are registered only when their isAggiungibile flag is
 * set, and only then are their sections and rows built and attached with the quadro's own
 * aggiungi. NS, RU, EC and FC are registered unconditionally, and CE only in assistance mode. One
 * rcAppo value, fixed at the start, is shared by every section that takes it.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2012.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2012.DatiBilancio;
import it.zallavo.entrate.sco.modUNICO2012.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2012.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.ProspettiRideterminazione;
import it.zallavo.entrate.sco.modUNICO2012.ProspettoCrediti;
import it.zallavo.entrate.sco.modUNICO2012.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.QuadroEC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroNS;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2012.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2012.RedditoImpresa;
import it.zallavo.entrate.sco.modUNICO2012.RedditoPerditaTrasparenza;
import it.zallavo.entrate.sco.modUNICO2012.RigaIncentivoFiscaleReti;
import it.zallavo.entrate.sco.modUNICO2012.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2012.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2012.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modUNICO2012.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaRimanenzeFinali;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2012.Sezione_RE;
import it.zallavo.entrate.sco.modUNICOPF2013.QuadroRQ;
import it.zallavo.entrate.sco.modUNICOPF2013.QuadroRS;
import it.zallavo.entrate.sco.modUNICOPF2013.SezioneRS;

public class LiquidatoreUNIIntegrale extends Liquidatore
{

  /**
   * quadroDaLiquidare is handed to every quadro constructor. d is also read through getInf for the
   * CONFERMA, ASSISTENZA and ANNO_RIFERIMENTO settings used below.
   */
  public LiquidatoreUNIIntegrale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare )
  {
    super(d, doc);

    //QUADRO NS
    Quadro q ;
    // rcAppo starts as the CONFERMA setting and becomes 4 when ASSISTENZA is on. It is computed
    // once, so every section below that takes it receives the same value, in RE, RF, RG and RS
    // alike.
    int rcAppo = d.getInf().CONFERMA;
    if (d.getInf().ASSISTENZA)
      rcAppo = 4;
    // NS gets the fixed numeric arguments as shown and is added without an isAggiungibile check,
    // so it is always registered.
    q = new QuadroNS( d,doc,quadroDaLiquidare,5,new int[]{4,5},14,new int[]{13,14},18);
    aggiungi(q);

        //QUADRO RD
        q = new Quadro(d,doc,"RD",quadroDaLiquidare);
        if (q.isAggiungibile)
        {
          aggiungi(q);
          Sezione sez;
          sez = new SezCodAtt(d, doc,q.getQuadro() );
          q.aggiungi(sez);
          sez = new RedditoAttivitaAgricole ( d,doc );
          q.aggiungi(sez);
          sez = new RedditoAttivitaAgricoleImprenditore ( d,doc );
          q.aggiungi(sez);
          // SezioneDeterminazioneReddito accepts different numbers of field codes: four here for
          // RD, three below for RE.
          sez = new SezioneDeterminazioneReddito ( d,doc,"RD","RD016001", "RD017001","RD017002","RD018001" );
          q.aggiungi(sez);
        }
        //QUADRO RE
        q = new QuadroRE ( d,doc,quadroDaLiquidare );
        if (q.isAggiungibile)
        {
          aggiungi(q);
          Sezione sez;
          sez = new SezCodAtt(d, doc,q.getQuadro() );
          q.aggiungi(sez);
          // The same starting value 1 and "B15","B16","B17" arguments repeat for RF and RG. Only
          // the quadro code from getQuadro differs.
          sez = new ParametriStudiCause ( d,doc,q.getQuadro(),1, "B15","B16","B17",rcAppo);
          q.aggiungi(sez);
          sez = new CorrispettiviNonAnnotati ( d,doc,q.getQuadro(),5 );
          q.aggiungi(sez);
          sez = new Sezione_RE( d,doc,true);
          q.aggiungi(sez);
          // RE passes RedditoSostitutiva four field codes, while RG below passes three.
          sez = new RedditoSostitutiva(d,doc,q.getQuadro(),"RE021002","RE022001","RE022002","RE021001");
          q.aggiungi(sez);
          sez = new RedditoProfessione(d,doc,"RE");
          q.aggiungi(sez);
          sez = new SezioneDeterminazioneReddito ( d,doc,"RE","RE023001", "RE024001","RE025001" );
          q.aggiungi(sez);
        }
        //QUADRO RF
        q = new QuadroRF ( d,doc ,quadroDaLiquidare);
        if (q.isAggiungibile)
        {
          aggiungi(q);
          Sezione sez;Riga riga;
          // RF and RG both pass "RS020001", a code from quadro RS, next to two long-form codes of
          // their own quadro.
          sez = new RedditoPerditaTrasparenza(d, doc, "RF", "RS020001","RF04200200000001", "RF04300200000001",rcAppo);
          q.aggiungi(sez);
          // Rows (Riga) and sections (Sezione) are attached through the quadro's aggiungi alike,
          // with a separate variable for each type.
          riga = new ComponentiEC ( d,doc,q.getQuadro(),4,7,12,18, rcAppo);
          q.aggiungi(riga);
          sez = new SezCodAtt(d, doc,q.getQuadro() );
          q.aggiungi(sez);
          sez = new ParametriStudiCause ( d, doc, q.getQuadro(),1,"B15","B16","B17",rcAppo);
          q.aggiungi(sez);
          // RF passes twelve field codes to PlusvalenzeSopravvenienze, while RG passes six. Both
          // mix their own codes with RS codes.
          sez = new PlusvalenzeSopravvenienze(d,doc ,q.getQuadro(),"RF005001","RF005002","RF006001","RF026001","RF026002","RF027001","RS002001","RS002002","RS003001","RS003002","RS004001","RS005001",rcAppo);
          q.aggiungi(sez);
          sez = new CorrispettiviNonAnnotati(d,doc,q.getQuadro(),9 );
          q.aggiungi(sez);
          sez = new RF_analitica(d,doc );
          q.aggiungi(sez);
          sez = new RedditoImpresa(d,doc,q.getQuadro(),41);
          q.aggiungi(sez);
          // RF and RG differ here only in the boolean (false for RF, true for RG) and in the row
          // number and code pair: 47 with "RF042003" against 29 with "RG024003".
          sez = new RedditoImprenditore(d,doc,q.getQuadro(),47,"RF042003",false,"B69");
          q.aggiungi(sez);
          riga = new RigaRitenute(d,doc,q.getQuadro(),52);
          q.aggiungi(riga);
          sez = new DatiBilancio(d, doc,q.getQuadro(),53,true);
          q.aggiungi(sez);
          sez = new ProspettoCrediti(d,doc,q.getQuadro(),74 );
          q.aggiungi(sez);
        }
        //QUADRO RG
        q = new QuadroRG ( d,doc,quadroDaLiquidare);
        if (q.isAggiungibile)
        {
          aggiungi(q);
          Sezione sez;Riga riga;
          sez = new RedditoPerditaTrasparenza(d,doc,"RG","RS020001","RG02400200000001","RG02500200000001",rcAppo);
          q.aggiungi(sez);
          sez = new SezCodAtt(d, doc,q.getQuadro() );
          q.aggiungi(sez);
          sez = new ParametriStudiCause ( d, doc, q.getQuadro(),1,"B15","B16","B17",rcAppo);
          q.aggiungi(sez);
          sez = new CorrispettiviNonAnnotati(d, doc,q.getQuadro(),4);
          q.aggiungi(sez);
          sez = new PlusvalenzeSopravvenienze(d,doc, q.getQuadro(),"RG005001","RG005002","RG006001","RS003001","RS003002","RS005001", rcAppo);
          q.aggiungi(sez);
          sez = new RG_analitica( d, doc);
          q.aggiungi(sez);
          sez = new RedditoImpresa(d,doc,q.getQuadro(),23);
          q.aggiungi(sez);
          sez = new RedditoSostitutiva(d,doc, q.getQuadro(),"RG029001","RG030001","RG030002");
          q.aggiungi(sez);
          sez = new RedditoImprenditore(d,doc, q.getQuadro(), 29,"RG024003",true,"B69");
          q.aggiungi(sez);
          riga = new RigaRitenute(d,doc,q.getQuadro(),35 );
          q.aggiungi(riga);
        }
        //QUADRO RH
        q = new QuadroRH(d,doc,quadroDaLiquidare);
        if (q.isAggiungibile)
        {
          aggiungi(q);
          Sezione sez;
          // getNumMaxMod is read only after isAggiungibile has been checked. The same pattern
          // feeds the module counts of the RQ and RS sections.
          sez = new RHDettaglio ( d, doc,q.getNumMaxMod(),1,6 );
          q.aggiungi(sez);
        }

        //QUADRO CM
        q = new QuadroCM( d,doc,quadroDaLiquidare);
        if (q.isAggiungibile)
        {
          aggiungi(q);
          Sezione sez;
          sez =  new SezCodAtt(d, doc,q.getQuadro() );
          q.aggiungi( sez );
        }
        //QUADRO RQ
        q = new QuadroRQ(d,doc, quadroDaLiquidare);
        if (q.isAggiungibile)
        {
          aggiungi(q);
          Sezione sez;
          sez = new SezioneConferimentiSIIQ_SIINQ(d,doc,q.getNumMaxMod(), 10);
          q.aggiungi(sez);
          sez = new SezioneImposteSostitutiveRiserveSospensione ( d, doc,15);
          q.aggiungi(sez);
          sez = new SezioneImpostaSostitutivaDaRecuperare( d,doc,q.getNumMaxMod(),33 );
          q.aggiungi(sez);
          sez = new SezioneImpostaSostitutivaRimanenzeFinali ( d,doc,37 );
          q.aggiungi(sez);
          Riga r;
          r = new RigaTassaEtica ( d,doc,q.getQuadro(),45,true );
          q.aggiungi(r);
        }
        //QUADRO RR
        q = new QuadroRR( d,doc, quadroDaLiquidare);
        if (q.isAggiungibile)
        {
          aggiungi(q);
          Sezione sez;
          sez = new SezioneRRGeometri( d,doc,4 );
          q.aggiungi(sez);
        }
        //QUADRO RS
        q = new QuadroRS ( d,doc,quadroDaLiquidare);
        if (q.isAggiungibile)
        {
          aggiungi(q);
          Sezione sez;
          sez = new ProspettoPlusvalenzeSopravvenienze ( d, doc, q.getQuadro(),q.getNumMaxMod(),2);
          q.aggiungi(sez);
          sez = new SezioneRS (d,doc,q.getNumMaxMod());
          q.aggiungi(sez);
          sez = new SezionePerdite( d, doc,q.getQuadro(), rcAppo);
          q.aggiungi(sez);
          sez = new ProspettiRideterminazione(d,doc,q.getQuadro(),q.getNumMaxMod(), 14, 20);
          q.aggiungi(sez);
          sez = new SezioneCFC(d,doc,q.getNumMaxMod(),21,22);
          q.aggiungi(sez);
          // The last two arguments are built by concatenating the fixed prefixes "0101" and "3112"
          // with ANNO_RIFERIMENTO, so they follow that setting.
          sez = new SezioneAccontiCedutiRicevuti (d, doc,q.getQuadro(),q.getNumMaxMod(),23,24,"0101" + d.getInf().ANNO_RIFERIMENTO,"3112" + d.getInf().ANNO_RIFERIMENTO);
          q.aggiungi(sez);
          sez = new SezioneAmmortamentoTerreni(d,doc, 25);
          q.aggiungi(sez);
          Riga r;
          r = new RigaIncentivoFiscaleReti ( d,doc,q.getQuadro(),34 );
          q.aggiungi(r);
          r = new RigaDeduzioneACE ( d,doc,q.getQuadro(),37,q.getNumMaxMod() );
          q.aggiungi(r);
          sez = new SezioneCanoneRAI(d,doc,q.getNumMaxMod(),38,39);
          q.aggiungi(sez);
        }

        // CE is built only in assistance mode. Unlike most quadri above, it is registered without
        // an isAggiungibile check.
        if (d.getInf().ASSISTENZA)
        {
          // reddito_complessivo is L(creditiFondi) + L(complessivo) - L(perditeCompensabili) from
          // QuadroRN; for example 1000 + 50000 - 2000 gives 49000. effettuaControlloNetta is
          // passed as false.
          q = new QuadroCE (d, doc,quadroDaLiquidare,"UNI12_SezioneRedditiEsteri_CE",L(QuadroRN.creditiFondi) + L(QuadroRN.complessivo) -L(QuadroRN.perditeCompensabili),L(QuadroRN.impostaLorda), L(QuadroRN.impostaNetta),AltreCostanti.aliquote,"UNI12_SezioneRedditiEsteri_CE_comma6",false);

          aggiungi(q);
        }

        //QUADRO RU
        q = new QuadroRU ( d,doc,quadroDaLiquidare,"UNI");
        aggiungi(q);
        //QUADRO EC
        q = new QuadroEC(d, doc,quadroDaLiquidare, 7,12,18);
        aggiungi(q);

        //QUADRO FC
        q = new QuadroFC(d,doc,quadroDaLiquidare);
        aggiungi(q);
    }
}
