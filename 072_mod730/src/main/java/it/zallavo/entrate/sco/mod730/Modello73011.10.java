package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>Description: Definizione della classe bean di liquidazione specializzata. Il campo
* 'nomeModello' deve contenere il modello su cui si intende operare il
* controllo (ad esempio : M,770,730,IVA)
* Il nome della classe deve essere composto dal nome del gestore 'Modello', da
* 'nomeModello' e dal suffisso (in numeri arabi separati da virgola) che indica
* la versione (ad esempio su tabulato del 2002 contenuto nella eComunicazione del
* 2003 il suffisso sará la concatenazione stringa di "03" e "02", ovvero 0302)
*/
public class Modello73011 extends ModelloLiquidazione implements Assistenza {
    ContenutoDocumento doc;

    /**
     * liquidaFamiliari.
     *
     * @param quadro String
     * @return int
     */
    private int liquidaFamiliari(String quadro) {
        String relazParent,miaRiga,mioModello;    // relazione di parentela del familiare/soggetto di riferimento
        String cieffe,percDetrazC;                // numeri fiscali
        int mesiCarico,numMesiC=0;   // mesi a carico per i diversi familiari
        int numMesiF=0;              // mesi per la percentuale detrazione nulla
        int mesiMinore3Anni,numeroFamiliari=0;           // mesi in cui il figlio ha meno di tre anni
        int rc=0;
        float percentuale;                // percentuale di detrazione
        int numMaxMod = dich.maxModuliDaQuadro(quadro);
      String miocf,colonna;
      Vector codFisc = new Vector();
      Vector mesi = new Vector();
      Vector mesiMinore = new Vector();
      Enumeration listaCF;
      int indiceCF=0;
      int mesiTot=0;
        int mesiCaricoPrimoFiglio=0;

        // inizio controllo
        //
        if (quadro.equals("PD"))
          colonna = "001" ;
        else
          colonna = "002" ;

        // presenza di figli residenti all'estero
        boolean presenzaFigliResEstero = I(quadro+"000001"+"00000001")>0;

        for (int indmod = 1; indmod  <= numMaxMod; indmod++ ) {
            mioModello = Util.formNum(8,indmod);
             for (int indriga = 1; indriga <= 5; indriga++ ) {
                miaRiga = Util.formNum(3,indriga);
                String quadroRiga = quadro + miaRiga;
                if (dich.esisteQuadroRigaModello(quadroRiga+mioModello)) {
                   // Line 1 is not counted, so numeroFamiliari counts only the lines from 2 to 5
                   // that exist in each module.
                   if (indriga>1)
                      numeroFamiliari++;
                    relazParent = S(quadroRiga+"001"+mioModello).trim();
                    cieffe = S(quadroRiga+"004"+mioModello).trim();
                    mesiCarico = I(quadroRiga+"005"+mioModello);
                    mesiMinore3Anni = I(quadroRiga+"006"+mioModello);
                    percDetrazC = S(quadroRiga+"B07"+mioModello).trim();

                    // controllo 2856
                    if ( (F(quadroRiga+"A07"+mioModello)!=0) &&
                           S(quadroRiga+"B07"+mioModello).equals("C") )
                              rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2856", quadroRiga+"   "+mioModello, "","");

                    // Months under three years (column 006) may not exceed the months dependent
                    // (column 005).
                    if ( F(quadroRiga+"006"+mioModello)>F(quadroRiga+"005"+mioModello) )
                       rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2857", quadroRiga+"   "+mioModello, "","");

                    if ( (indriga>1) && (F(quadroRiga+"005"+mioModello)==0 ) )
                       rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadroRiga+"005"+mioModello, "","");
                    //
                    // numMesiC somma la colonna 005 del coniuge

                    if ( (indriga==1) && (mesiCarico<=12) )
                       numMesiC += mesiCarico;

                    // mesi a carico del primo figlio
                    if ( (indriga==2) )
                      mesiCaricoPrimoFiglio += mesiCarico ;
                    //
                    percentuale = F(quadroRiga+"A07"+mioModello);
                    // se relazParent=F/D la percentuale deve essere 0,50,100..
                    if ((relazParent.equals("F") || relazParent.equals("D")) && percentuale!=0 &&
                         percentuale!=50 && percentuale!=100)
                       rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2700",  quadroRiga+"A07"+mioModello, percentuale,"");


                    // determina i mesi di percentuale nulla
                    if ((relazParent.equals("F") || relazParent.equals("D")) &&
                         (percDetrazC.equals("C")) && mesiCarico<=12)
                       numMesiF +=  mesiCarico;

                    // se relazParent=0 (obbligatorio)
                    if (relazParent.equals("0"))
                       rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga+"001"+mioModello, "","");

                    // se cieffe = 0 (non e' richiesto il familiare residente all'estero,
                    // pero' se CF FIGLI>0, non fare l'allerta
                    //
                    if (cieffe.equals("0") && ! presenzaFigliResEstero )
                       rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadroRiga+"004"+mioModello, "","");

                    // se relazParent=A e PercDetrazC=C -> 2925
                    if (relazParent.equals("A")) {
                       if (percDetrazC.equals("C"))
                          rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2925", quadroRiga+"   "+mioModello, "","");
                      // se relazParent=A e colonna 006 != 0 -> 2952
                       if (mesiMinore3Anni != 0)
                          rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2952", quadroRiga+"   "+mioModello, "","");
                    }

                    // se colonna 006 != 0 e l'anno di nascita dal CF e' fuori dagli ultimi anni -> 2953
                    if (mesiMinore3Anni != 0 && !cieffe.equals("0") && !Util.isNumericoAssoluto(cieffe) &&
                             Util.controlloCF(cieffe)) {
                       // Only the two year digits at positions 6-7 of the tax code are read, and
                       // they are always taken as 20xx. For example "…85…" becomes 2085, which
                       // lies outside the window and so also raises 2953.
                       int annoCF = Integer.parseInt("20"+cieffe.substring(6,8));
                      // The year must fall between ANNO_PRESENTAZIONE-4 and ANNO_PRESENTAZIONE
                      // inclusive, which is five years in all.
                      if (Costanti.ANNO_PRESENTAZIONE - 4 > annoCF || annoCF > Costanti.ANNO_PRESENTAZIONE)
                        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2953", quadroRiga+"   "+mioModello, "","");
                    }

                    // controllo cumulo mesi per codice fiscale
                    if (!cieffe.equals("0")) {
                              // This looks for an earlier line with the same tax code so that its
                              // months are added to that entry instead of starting a new one. Tax
                              // code "0" is never accumulated.
                              listaCF = codFisc.elements();
                      indiceCF = -1;
                      while (listaCF.hasMoreElements()) {
                          miocf = (String) listaCF.nextElement();
                          if (miocf.equals(cieffe) ) {
                              indiceCF = codFisc.indexOf(miocf);
                              break ;
                          }
                      }
                      if (indiceCF==-1) {
                          codFisc.addElement(cieffe);
                          mesi.addElement(String.valueOf(mesiCarico));
                          mesiMinore.addElement(String.valueOf(mesiMinore3Anni));
                      } else {
                          // The three vectors codFisc, mesi and mesiMinore are parallel by index.
                          // Removing and reinserting at the same index keeps them aligned, and
                          // appending to only one of them would break the later loop.
                          mesiTot = Integer.parseInt((String)mesi.elementAt(indiceCF)) + mesiCarico;
                          mesi.removeElementAt(indiceCF);
                          mesi.insertElementAt(""+mesiTot, indiceCF);

                          mesiTot = Integer.parseInt((String)mesiMinore.elementAt(indiceCF)) + mesiMinore3Anni;
                          mesiMinore.removeElementAt(indiceCF);
                          mesiMinore.insertElementAt(""+mesiTot, indiceCF);
                      }

                    }
                }
             }
        }
        
        // se figli esteri > numero righe figli -> 2702
      int figliEsteri = I(quadro+"000001"+"00000001") ;
        // Lines that declare children are counted through FamiliariAcarico for the same quadro.
        // More foreign children than child lines raises 2702.
        FamiliariAcarico fac = new FamiliariAcarico(doc,quadro,"",true);
      if (figliEsteri > fac.restituisciNumeroRighiFigli())
        rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2702", quadro+"000001"+"00000001" ,figliEsteri,"");

        //
        // controlli sui figli stranieri
        //
        int figliStranieri[] = fac.restituisciNumeroFigliStranieri();
        if (I(fac.campoFigliStranieriDichiarati()) < figliStranieri[0])
            rc = Diagnostici.DIA(rc, Costanti.ASSISTENZA ? 16 : codGravConferma, codFiscDichiarante, "1240", fac.campoFigliStranieriDichiarati(), S(fac.campoFigliStranieriDichiarati()),"");
        if (I(fac.campoFigliStranieriDichiarati()) > figliStranieri[1])
            rc = Diagnostici.DIA(rc, Costanti.ASSISTENZA ? 16 : codGravConferma, codFiscDichiarante, "1241", fac.campoFigliStranieriDichiarati(), S(fac.campoFigliStranieriDichiarati()),"");


        // Field 000002 may be filled only when there are at least four children, counting both
        // domestic and foreign ones.
        if ( (F(quadro+"000002"+"00000001")>0) && (fac.restituisciNumeroFigliItaliani()+figliEsteri)<4  )
       rc = Diagnostici.DIA( rc,codGravConferma,codFiscDichiarante,"2703", quadro+"000002"+"00000001",S(quadro+"000002"+"00000001"), "");

        // controllo mesi cumulati per codice fiscale

         for (indiceCF=0;indiceCF<codFisc.size();indiceCF++) {
           mesiTot = Integer.parseInt((String)mesi.elementAt(indiceCF));
           if (mesiTot>12)
              rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2926", quadro, (String)codFisc.elementAt(indiceCF), "");
           mesiTot = Integer.parseInt((String)mesiMinore.elementAt(indiceCF));
           if (mesiTot>12)
              rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2930", quadro, (String)codFisc.elementAt(indiceCF), "");
         }
         if ( numMesiC>12 )
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2928", quadro, numMesiC, "");

         if ( numMesiF>12 )
           rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2927", quadro, numMesiF, "");

         // controllo combinato
         if ( (numMesiC<=12) && (numMesiF<=12) && ((numMesiC+numMesiF)>12) )
           rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2929", quadro, numMesiC+numMesiF, "");

         // controllo su mesi relativi al primo figlio > 12

         if ( mesiCaricoPrimoFiglio>12 )
            rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2951", quadro, mesiCaricoPrimoFiglio, "");

         // The family count is stored per column, 001 for PD and 002 otherwise, under the key
         // tolleranzapl014.
         varGlob.scriviImporto("tolleranzapl014"+colonna, numeroFamiliari);
      // The return value is the higher of the accumulated diagnostic code and the global code from
      // Costanti.
      return Math.max(rc,Costanti.restituisciRC());
    }

    /**
     * liquidaFamiliariBis.
     *
     * @return int
     */
    private int liquidaFamiliariBis() {           // controllo PD = PC
         String mioCF,mioValore,quadroRiga,mioQuadro;
         Enumeration listaCF;
        String miaRiga,mioModello;
         Vector codFisc = new Vector();
         Vector mesi = new Vector();
        float mesiTot=0;
        int indiceCF;
         int rc=0;
        float comodo = 0;

        // se i due moduli su PD e PC
         int numMaxMod = Math.max(dich.maxModuliDaQuadro("PD"),dich.maxModuliDaQuadro("PC"));

         // warning quando i mesi del primo rigo di PD e di PC sono entrambi diversi da zero
         if (F("PD001005"+mod(1)) !=0 && F("PC001005"+mod(1)) !=0)
            rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2122", "PD001005"+mod(1), "","");

        for (int indmod = 1; indmod<=numMaxMod; indmod++) {
           mioModello = Util.formNum(8,indmod);
             for (int i = 1; i<=2; i++) {
                 mioQuadro = (i==1?"PD":"PC");
                for (int indriga = 1; indriga<=5; indriga++ ) {
                  miaRiga = Util.formNum(3,indriga);
                  quadroRiga = mioQuadro + miaRiga;
                  mioValore = S(quadroRiga+"004"+mioModello);

                  if (!mioValore.equals("0")) {
                    // Each family member's months are weighted by their deduction percentage, and
                    // a "C" in B07 counts as 100%. For example, 12 months at 50% gives 600, and
                    // the threshold below is 12*100 = 1200.
                    comodo = S(quadroRiga+"B07"+mioModello).equals("C") ? 100 : F(quadroRiga+"A07"+mioModello);
                    listaCF = codFisc.elements();
                    indiceCF = -1;
                    while (listaCF.hasMoreElements()) {
                      mioCF = (String) listaCF.nextElement();
                      if (mioCF.equals(mioValore)) {
                        indiceCF = codFisc.indexOf(mioCF);
                        break;
                      }
                    }
                    if (indiceCF==-1) {
                      codFisc.addElement(mioValore);
                      mesi.addElement(String.valueOf(F(quadroRiga+"005"+mioModello)*comodo));
                    } else {
                        // Totals are kept as strings in mesi, parallel to codFisc by index.
                        // Replacing the value in place keeps the two vectors aligned.
                        mesiTot = (Util.valoreFloat((String)mesi.elementAt(indiceCF)) + (F(quadroRiga+"005"+mioModello)*comodo));
                        mesi.removeElementAt(indiceCF);
                        mesi.insertElementAt(""+mesiTot, indiceCF);
                    }

                  }
                }
             }
         }
        // controllo
        Enumeration listamesi = mesi.elements();
        indiceCF = 0;
         while (listamesi.hasMoreElements()) {
            mesiTot = Util.valoreFloat((String) listamesi.nextElement());
           // The weighted months for one tax code summed across PD and PC must not exceed 1200 (12
           // months at 100%). Anything above that only raises warning 2926.
           if (mesiTot>1200) {
             mioCF = (String) codFisc.elementAt(indiceCF);
             rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2926", "PE", (String) codFisc.elementAt(indiceCF), "");
           }
             indiceCF++;
         }

         return rc;
    }

}
