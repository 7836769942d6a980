/*
 * Builds the XML for a taxpayer's 5 and 8 per mille choices from a flat map of field codes, and
 * encrypts those choices. processDocumentoFornitura adds a Documento node to the supply and fills
 * its header. It creates a declarant section and, when field #B043 passes Util.controlloCF, a
 * spouse section, each with a Frontespizio filled from the same map. It then fills accounting data
 * and prunes empty sections. criptaDocumento expects a supply built this way. It turns each
 * person's choices into a separate Scelte document, encrypts its UTF-8 text, and replaces that
 * person's Frontespizio content with the encrypted block while keeping the tax code and personal
 * data.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.converters.impl.sce;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.xmlconverter.AbstractConverterModel;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.AbstractDichiarazioniConverterXml;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.GenericCreator;

import velneDor.gov.telrelio.DocumentoType;

import taldaRo.gov.telrelio.FirmaType;

import itSpecificheTecnicheScoSceV2.gov.telrelio.CryptedScelteDocument;
import itSpecificheTecnicheScoSceV2.gov.telrelio.FornituraSCCDocument;
import itSpecificheTecnicheScoSceV2.gov.telrelio.Scelta5PerMilleType;
import itSpecificheTecnicheScoSceV2.gov.telrelio.Scelta8PerMilleType;
import itSpecificheTecnicheScoSceV2.gov.telrelio.ScelteDocument;

import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

public class SCE13XmlConverter extends AbstractDichiarazioniConverterXml {

    public SCE13XmlConverter(final AbstractConverterModel mod) {
        super(mod);
    }

    @Override
    public void _fillDefaultValues(XmlObject dich) {
        //none
    }

    /**
     * Declares UTF-8 for this converter's output, the same encoding set in the save options that
     * criptaDocumento uses before encrypting.
     */
    @Override
    protected String getCharacterEncoding() {
        return "UTF-8";
    }
    
    
    
    @Override
    public void processDocumentoFornitura(Map<String, String> mapTestate, XmlObject fornitura) throws Exception {

        // A null header map leaves the supply untouched and adds no Documento.
        if (mapTestate != null) {
            
            GenericCreator creator = model.getCreatorXML();
            
            // The new node is renamed into the namespace found in the namespace map under the
            // model's key. This makes it serialise under that namespace whatever name it was
            // created with.
            DocumentoType dichiarazioneXml = (DocumentoType) newXmlObject(fornitura, model.getNodeNameDichiarazione());
            dichiarazioneXml.newCursor().setName(new QName(getNameSpaces().get(model.getModelloNameSpace()), model.getNodeNameDichiarazione()));

            // The map's UID entry becomes the document identifier.
            dichiarazioneXml.setIdentificativo(mapTestate.get("UID"));

            // Header fields are composed on the Documento node itself before the per-person
            // sections exist.
            creator.composeRecordB(mapTestate, dichiarazioneXml);
            
            
            // The result of Util.controlloCF on #B043 alone decides between one person section and
            // two.
            final boolean hasConiuge = Util.controlloCF(mapTestate.get("#B043"));
            
            
            XmlObject[] coniugeDichiarante=null;
            if (hasConiuge) {
                
                // Index 0 is always the declarant and index 1, when present, the spouse.
                // criptaDocumento later finds them by these element names.
                coniugeDichiarante=new XmlObject[]{
                        getXmlObjectOrMakeNew(dichiarazioneXml, "DichiarazioneDichiarante")
                        ,getXmlObjectOrMakeNew(dichiarazioneXml, "DichiarazioneConiuge")
                };
                
                // Empty Frontespizio nodes are made first so the loop below can fetch and fill
                // them.
                creaNodiVuoti(mapTestate,coniugeDichiarante[0],"Frontespizio");
                creaNodiVuoti(mapTestate,coniugeDichiarante[1],"Frontespizio");
            } else {
                
                coniugeDichiarante=new XmlObject[]{
                        getXmlObjectOrMakeNew(dichiarazioneXml, "DichiarazioneDichiarante")
                };
                
                creaNodiVuoti(mapTestate,coniugeDichiarante[0],"Frontespizio");
            }
            
            
            
            // Each person's Frontespizio is filled from the same header map through
            // composeRecordB.
            for(int i=0;i<coniugeDichiarante.length;i++){

                XmlObject dich = coniugeDichiarante[i];
                
                
                XmlObject frontespizio = getFrontespizio(dich);
                

                creator.composeRecordB(mapTestate, frontespizio);

                creator.composeRecordB(mapTestate, frontespizio);
                
            }
            
            
            // Accounting data is composed only when the Documento already holds that section.
            if (hasDatiContabili(dichiarazioneXml)) {
                XmlObject datiContabili = getDatiContabili(dichiarazioneXml);
                creator.composeDichiarazione(mapTestate, datiContabili);
            }
            
            
            // Empty repeatable sections are pruned before defaults are filled. This converter's
            // _fillDefaultValues does nothing, so the default step changes nothing here.
            _removeEmptyRepeatableSections(dichiarazioneXml);
         
            _fillDefaultValues(dichiarazioneXml);

        }
    }


 
    
    /**
     * Looks up the child named by the model's Frontespizio node name through
     * getXmlObjectOrMakeNew.
     */
    public XmlObject getFrontespizio(XmlObject dichiarazione) throws Exception{
        return getXmlObjectOrMakeNew(dichiarazione, model.getNodeNameFrontespizio());
    }
    
    
    /**
     * The cast requires the object passed in to be a FornituraSCC, and only its first Documento is
     * processed. Every flag key read below must be present in mapTemp. A missing key makes get
     * return null, and the equals call then throws NullPointerException.
     */
    protected void criptaDocumento(Map<String, String> mapTemp, XmlObject fornituraNonCrypted) {

            FornituraSCCDocument.FornituraSCC fornituraSCC = (FornituraSCCDocument.FornituraSCC) fornituraNonCrypted;

            // The outer element is kept so the text starts with the Scelte tag. Namespaces are
            // declared aggressively, and the text is pretty-printed in UTF-8.
            XmlOptions opt = new XmlOptions();
            opt.setSaveAggressiveNamespaces();
            opt.setSavePrettyPrint();
            opt.setSaveOuter();
            opt.setCharacterEncoding("UTF-8");
            opt.setSaveUseOpenFrag();
            
            ScelteDocument sd = ScelteDocument.Factory.newInstance();
            
            ScelteDocument.Scelte scelte = sd.addNewScelte();
            
           // The cursor moves past the Scelte start token, so the four prefixes are declared on
           // the Scelte element and appear in the text that gets encrypted.
           XmlCursor c = scelte.newCursor();
           c.toNextToken();
           c.insertNamespace("cm","urn:www.telrelio.gov.it:specificheTecniche:common:v2");
           c.insertNamespace("sce","urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v2");
           c.insertNamespace("sc","urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3");
           c.insertNamespace("tm","www.telrelio.gov.it:specificheTecniche:telent:v1");
     
                    Scelta5PerMilleType s5x1000 = scelte.addNewScelta5PerMille();
                    
                    FirmaType ft = s5x1000.addNewSostegnoVolontariatoNonLucrative(); 
                    // A flag value of "1" gives byte 1, and any other value, such as "0" or "X",
                    // gives 0. The next key's tax code is copied as it is.
                    ft.setFirma((byte)(mapTemp.get("#B030").equals("1")?1:0));
                    ft.setCodiceFiscale(mapTemp.get("#B031"));
                    
                    ft= s5x1000.addNewRicercaScientifica();
                    ft.setFirma((byte)(mapTemp.get("#B032").equals("1")?1:0));
                    ft.setCodiceFiscale(mapTemp.get("#B033"));
                    
                    ft = s5x1000.addNewRicercaSanitaria();
                    ft.setFirma((byte)(mapTemp.get("#B034").equals("1")?1:0));
                    ft.setCodiceFiscale(mapTemp.get("#B035"));
                    
                    // The cultural heritage and municipal social support entries take only a flag,
                    // with no tax code.
                    Scelta5PerMilleType.BeniCulturaliPaesaggistici bcp = s5x1000.addNewBeniCulturaliPaesaggistici();
                    bcp.setFirma((byte)(mapTemp.get("#B036").equals("1")?1:0));
                    
                    Scelta5PerMilleType.SostegnoSocialeComune ssc = s5x1000.addNewSostegnoSocialeComune();
                    ssc.setFirma((byte)(mapTemp.get("#B037").equals("1")?1:0));
                    
                    ft = s5x1000.addNewSostegnoAssociazioniSportive();
                    ft.setFirma((byte)(mapTemp.get("#B038").equals("1")?1:0));
                    ft.setCodiceFiscale(mapTemp.get("#B039"));
                    
                    s5x1000.setSceltaNonEffetuata((byte)(mapTemp.get("#B040").equals("1")?1:0));
                    
                    // The eight per mille flags come from #B018 to #B028 in order, and #B028 marks
                    // that no choice was made.
                    Scelta8PerMilleType s8x1000 = scelte.addNewScelta8PerMille();
                    s8x1000.setStato((byte)(mapTemp.get("#B018").equals("1")?1:0));
                    s8x1000.setChiesaCattolica((byte)(mapTemp.get("#B019").equals("1")?1:0));
                    s8x1000.setUnioneChieseCristianeAvventiste7Giorno((byte)(mapTemp.get("#B020").equals("1")?1:0));
                    s8x1000.setAssembleeDiDioInItalia((byte)(mapTemp.get("#B021").equals("1")?1:0));
                    s8x1000.setUnioneDelleChieseMetodisteValdesi((byte)(mapTemp.get("#B022").equals("1")?1:0));
                    s8x1000.setChiesaEvangelicaLuteranaInItalia((byte)(mapTemp.get("#B023").equals("1")?1:0));
                    s8x1000.setUnioneComunitaEbraicheItaliane((byte)(mapTemp.get("#B024").equals("1")?1:0));
                    s8x1000.setSacraArcidiocesiOrtodossaEsarcato((byte)(mapTemp.get("#B025").equals("1")?1:0));
                    s8x1000.setChiesaApostolicaItalia((byte)(mapTemp.get("#B026").equals("1")?1:0));
                    s8x1000.setUnioneCristianaEvangelicaBattista((byte)(mapTemp.get("#B027").equals("1")?1:0));
                    s8x1000.setSceltaNonEffettuata((byte)(mapTemp.get("#B028").equals("1")?1:0));
                    
                    

            // The serialised Scelte text is encrypted as one unit. The resulting bytes are what
            // the output carries in place of the readable choices.
            byte[] criptato = criptaStringa( scelte.xmlText(opt));
            
            CryptedScelteDocument x = CryptedScelteDocument.Factory
                                    .newInstance();
                    x.setCryptedScelte(criptato);
                    
                    // il frontespizio diventa CryptedScelte; codice fiscale e dati anagrafici vengono ripristinati
                    fornituraSCC.getDocumentoArray(0).getDichiarazioneDichiarante().getFrontespizio().addNewDatiScelte();
                    // The personal data is copied and the tax code read before set. set replaces
                    // the whole Frontespizio content with the encrypted document's content, which
                    // drops both.
                    XmlObject anag = fornituraSCC.getDocumentoArray(0).getDichiarazioneDichiarante().getFrontespizio().getDatiAnagrafici().copy();
                    String cf = fornituraSCC.getDocumentoArray(0).getDichiarazioneDichiarante().getFrontespizio().getCodiceFiscale();
                    XmlCursor xc = fornituraSCC.getDocumentoArray(0).getDichiarazioneDichiarante().getFrontespizio().getDatiScelte().newCursor();
                    // DatiScelte is renamed to CryptedScelte in the sce v2 namespace, and the
                    // cursor is disposed at once to release it.
                    xc.setName(new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v2","CryptedScelte"));
                    xc.dispose();
                    fornituraSCC.getDocumentoArray(0).getDichiarazioneDichiarante().getFrontespizio().set(x);
                    // After set, DatiAnagrafici is added again and refilled from the saved copy,
                    // and the tax code is put back.
                    fornituraSCC.getDocumentoArray(0).getDichiarazioneDichiarante().getFrontespizio().addNewDatiAnagrafici();
                    fornituraSCC.getDocumentoArray(0).getDichiarazioneDichiarante().getFrontespizio().setCodiceFiscale(cf);
                    fornituraSCC.getDocumentoArray(0).getDichiarazioneDichiarante().getFrontespizio().getDatiAnagrafici().set(anag);
                    
                    
                    // The spouse block repeats the same steps, and runs only when the first
                    // Documento has a spouse section.
                    if (fornituraSCC.getDocumentoArray()[0].getDichiarazioneConiuge()!=null) {
                        
                    // A fresh Scelte document is built so the spouse's choices never share a tree
                    // with the declarant's already-encrypted ones.
                    sd = ScelteDocument.Factory.newInstance();
            
            scelte = sd.addNewScelte();
            
           c = scelte.newCursor();
           c.toNextToken();
           c.insertNamespace("cm","urn:www.telrelio.gov.it:specificheTecniche:common:v2");
           c.insertNamespace("sce","urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v2");
           c.insertNamespace("sc","urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3");
           c.insertNamespace("tm","www.telrelio.gov.it:specificheTecniche:telent:v1");
     
                     s5x1000 = scelte.addNewScelta5PerMille();
                    
                     ft = s5x1000.addNewSostegnoVolontariatoNonLucrative(); 
                    // Spouse keys sit 33 above the declarant's: #B030 becomes #B063 and #B018
                    // becomes #B051. So the spouse's 5 per mille choices use #B063 to #B073 and
                    // the 8 per mille choices use #B051 to #B061.
                    ft.setFirma((byte)(mapTemp.get("#B063").equals("1")?1:0));
                    ft.setCodiceFiscale(mapTemp.get("#B064"));
                    
                    ft= s5x1000.addNewRicercaScientifica();
                    ft.setFirma((byte)(mapTemp.get("#B065").equals("1")?1:0));
                    ft.setCodiceFiscale(mapTemp.get("#B066"));
                    
                    ft = s5x1000.addNewRicercaSanitaria();
                    ft.setFirma((byte)(mapTemp.get("#B067").equals("1")?1:0));
                    ft.setCodiceFiscale(mapTemp.get("#B068"));
                    
                     bcp = s5x1000.addNewBeniCulturaliPaesaggistici();
                    bcp.setFirma((byte)(mapTemp.get("#B069").equals("1")?1:0));
                    
                     ssc = s5x1000.addNewSostegnoSocialeComune();
                    ssc.setFirma((byte)(mapTemp.get("#B070").equals("1")?1:0));
                    
                    ft = s5x1000.addNewSostegnoAssociazioniSportive();
                    ft.setFirma((byte)(mapTemp.get("#B071").equals("1")?1:0));
                    ft.setCodiceFiscale(mapTemp.get("#B072"));
                    
                    s5x1000.setSceltaNonEffetuata((byte)(mapTemp.get("#B073").equals("1")?1:0));
                    
                     s8x1000 = scelte.addNewScelta8PerMille();
                    s8x1000.setStato((byte)(mapTemp.get("#B051").equals("1")?1:0));
                    s8x1000.setChiesaCattolica((byte)(mapTemp.get("#B052").equals("1")?1:0));
                    s8x1000.setUnioneChieseCristianeAvventiste7Giorno((byte)(mapTemp.get("#B053").equals("1")?1:0));
                    s8x1000.setAssembleeDiDioInItalia((byte)(mapTemp.get("#B054").equals("1")?1:0));
                    s8x1000.setUnioneDelleChieseMetodisteValdesi((byte)(mapTemp.get("#B055").equals("1")?1:0));
                    s8x1000.setChiesaEvangelicaLuteranaInItalia((byte)(mapTemp.get("#B056").equals("1")?1:0));
                    s8x1000.setUnioneComunitaEbraicheItaliane((byte)(mapTemp.get("#B057").equals("1")?1:0));
                    s8x1000.setSacraArcidiocesiOrtodossaEsarcato((byte)(mapTemp.get("#B058").equals("1")?1:0));
                    s8x1000.setChiesaApostolicaItalia((byte)(mapTemp.get("#B059").equals("1")?1:0));
                    s8x1000.setUnioneCristianaEvangelicaBattista((byte)(mapTemp.get("#B060").equals("1")?1:0));
                    s8x1000.setSceltaNonEffettuata((byte)(mapTemp.get("#B061").equals("1")?1:0));
                    
                    

            // The spouse's choices are encrypted separately, so each person gets their own
            // CryptedScelte bytes.
            criptato = criptaStringa( scelte.xmlText(opt));
            
             x = CryptedScelteDocument.Factory
                                    .newInstance();
                    x.setCryptedScelte(criptato);
                    
                    fornituraSCC.getDocumentoArray(0).getDichiarazioneConiuge().getFrontespizio().addNewDatiScelte();
                     // As for the declarant, the personal data and tax code are saved before set
                     // overwrites the spouse Frontespizio, and restored afterwards.
                     anag = fornituraSCC.getDocumentoArray(0).getDichiarazioneConiuge().getFrontespizio().getDatiAnagrafici().copy();
                     cf = fornituraSCC.getDocumentoArray(0).getDichiarazioneConiuge().getFrontespizio().getCodiceFiscale();
                     xc = fornituraSCC.getDocumentoArray(0).getDichiarazioneConiuge().getFrontespizio().getDatiScelte().newCursor();
                    xc.setName(new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v2","CryptedScelte"));
                    xc.dispose();
                    fornituraSCC.getDocumentoArray(0).getDichiarazioneConiuge().getFrontespizio().set(x);
                    fornituraSCC.getDocumentoArray(0).getDichiarazioneConiuge().getFrontespizio().addNewDatiAnagrafici();
                    fornituraSCC.getDocumentoArray(0).getDichiarazioneConiuge().getFrontespizio().setCodiceFiscale(cf);
                    fornituraSCC.getDocumentoArray(0).getDichiarazioneConiuge().getFrontespizio().getDatiAnagrafici().set(anag);

                    }          
    }
    
}
