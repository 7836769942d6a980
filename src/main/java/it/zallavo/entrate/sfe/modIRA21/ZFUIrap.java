/*
 * Checks and fills the rows of a zone-based IRAP relief section by overriding hooks of
 * ZFUCodiceRegione. For each row, liquidaRiga validates the zone code in column 1 and the region
 * code in column 2 against fixed ranges and a per-year zone resource, and caps column 3. It then
 * runs controllaAliquote to fill or verify the rate in column 5. Next it derives column 6 as
 * column 3 times that rate and column 8 as column 7 minus column 6. liquidaTotali sums column 6
 * over all rows and modules into row 84. The rate check matches declared pairs against region
 * lists from ElaboraAliquote as code=rate strings.
 */
package it.zallavo.entrate.sfe.modIRA21;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.liquidatori2026.ZFUCodiceRegione;
import it.zallavo.entrate.sco.utility.v3.Formatters;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

@SuppressWarnings({"unused"})
public class ZFUIrap extends ZFUCodiceRegione {

    UtilizzaRisorsaDiscr aliquoteIrap;

    public ZFUIrap(Trace d, ContenutoDocumento doc, String quadro, 
                   int primaRiga, int ultimaRiga, 
                   int colonnaCodiceZFU, int colonnaCodiceRegione, String campoDataFine) {
        super(d, doc, quadro, primaRiga, ultimaRiga, colonnaCodiceZFU, colonnaCodiceRegione, campoDataFine);
        
        // substring(2) drops the first two characters of the presentation year, so a four-digit
        // year gives its last two digits in the resource name.
        String aa = String.valueOf(d.getInf().getAnnoPresentazione()).substring(2);
        aliquoteIrap = new UtilizzaRisorsaDiscr("IRA"+aa+"_aliquoteRegione_values");
    }

    @Override
    protected int[] getColonneObbligatorie() {
        return new int[] {1, 2, 3, 4};
    }

    // Columns 5, 6 and 8 match the columns this class writes: the rate, the relief and the
    // difference.
    @Override
    protected int[] getColonneCalcolate() {
        return new int[] {5, 6, 8};
    }

    private double getAliquota(String codiceRegione, String codiceAliquota) {
        LinkedHashMap<String, String> aliquoteRegione;
        aliquoteRegione = aliquoteIrap.getValori(Util.formNum(2, codiceRegione));
        if (aliquoteRegione==null)
            return 0.0;
        String aliq= aliquoteRegione.get(codiceAliquota);
        
        if (aliq==null)
            return 0;
            
        return Formatters.formatDatoStr(aliq);
    }

    @Override
    protected void liquidaRiga(int numRiga, String modulo) {
        String codiceZfu = getCodiceCampo(numRiga, 1, modulo);
        String codiceRegione = getCodiceCampo(numRiga, 2, modulo);
        
        // The below-1 test applies only when the zone field exists; the upper bound and the three
        // excluded codes 48, 49 and 62 are tested unconditionally.
        if( (doc.esisteCampo(codiceZfu) && I(codiceZfu) <1) || 
            I(codiceZfu) >63 || I(codiceZfu) ==48|| I(codiceZfu) ==49|| I(codiceZfu) ==62) {
            Utility.stampaErrore(1012, (new Exception()).getStackTrace()[0]);
            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceZfu, S(codiceZfu));
        }
        
        String codRegione = S(codiceRegione);
        // Single-digit region codes are padded to two digits, so 5 becomes 05, to match the
        // resource keys. A non-numeric or empty value makes Integer.parseInt throw
        // NumberFormatException.
        if(Integer.parseInt(codRegione)<10&&!codRegione.startsWith("0")){
            codRegione = "0".concat(codRegione);
        }
        // The resource is named after the full presentation year and is built again for every row.
        UtilizzaRisorsaDiscr leggiZfu = new UtilizzaRisorsaDiscr("ZFU_regione_"+d.getInf().getAnnoPresentazione());
        LinkedHashMap<String, String> zfuRegione = leggiZfu.getValori(codRegione);
        // A region missing from the resource is reported like a missing zone code.
        if(zfuRegione==null || !zfuRegione.containsKey(S(codiceZfu))){
            Utility.stampaErrore(4883, (new Exception()).getStackTrace()[0]);
            DIA(d.getInf().BLOCCANTE_NO_BP, "4883", codiceZfu, S(codiceZfu), "");
        }

        // Only the listed region codes are accepted; any other value is reported as 1012 with
        // severity CONFERMA and the numeric code as detail.
        if(!Arrays.asList(1,2,4,5,8,9,11,12,14,15,16,17,19).contains(I(codiceRegione))) {
            Utility.stampaErrore(1012, (new Exception()).getStackTrace()[0]);
            DIA(d.getInf().CONFERMA, "1012", codiceRegione, S(codiceRegione), I(codiceRegione));
        }
        
        long soglia = 300000;
        
        String codiceValoreProdNettaEsenteFruito = getCodiceCampo(numRiga, 3, modulo);
        // Column 3 above the 300000 threshold raises 1027 at severity 16; a value equal to the
        // threshold passes.
        if (L(codiceValoreProdNettaEsenteFruito)>soglia) {
            Utility.stampaErrore(1027, (new Exception()).getStackTrace()[0]);
            DIA(16, "1027", codiceValoreProdNettaEsenteFruito, S(codiceValoreProdNettaEsenteFruito), String.valueOf(soglia));
        }

        getCodiceCampo(numRiga, 4, modulo);

        String campoAliquota= getCodiceCampo(numRiga, 5, modulo);

        // Checks the rate pairs of rows 80 to 83 in every module, not only this row, so it repeats
        // on each row call. It must run before the product below because it may write the rate
        // into column 5.
        controllaAliquote(quadro, 80, 83, 2, 4, 5);

        String campoAgevolazione= getCodiceCampo(numRiga, 6, modulo);
        // The relief is column 3 times the percentage rate in column 5: 200000 at rate 3.9 gives
        // 200000 * 3.9 / 100 = 7800.
        double agevolazione = D(getCodiceCampo(numRiga, 3, modulo)) * D(campoAliquota)/100;

        inserisciCampo(campoAgevolazione, agevolazione);
        // A relief that reads back as zero is reported as 1018 instead of going through
        // controllaMoltiplicazioneDecimali.
        if(D(campoAgevolazione)==0) {
            Utility.stampaErrore(1018, (new Exception()).getStackTrace()[0]);
            DIA(16, "1018", campoAgevolazione, "");
        } else {
            controllaMoltiplicazioneDecimali(campoAgevolazione, agevolazione, 16);
        }

        String campoDiff= getCodiceCampo(numRiga, 8, modulo);
        double agevUtilAcconti = D(getCodiceCampo(numRiga, 7, modulo));
        double ammontareAgevolazione = D(getCodiceCampo(numRiga, 6, modulo));
        // Column 8 is column 7 minus the relief just written to column 6, so 9000 - 7800 = 1200.
        // controllaNP may replace the difference before it is stored and compared.
        double differenza = agevUtilAcconti - ammontareAgevolazione;
        differenza = controllaNP(differenza, campoDiff);
        inserisciCampo(campoDiff, differenza);
        controllaUguaglianza(campoDiff, differenza, 16);
    }

    private void controllaCodiceAliquota(String campoCodiceAliquota, String campoRegione) {
        
        String normRegione= Util.formNum(2, S(campoRegione));
        if (!(aliquoteIrap.esisteCodice(S(campoCodiceAliquota), normRegione))) {
            Utility.stampaErrore(1012, (new Exception()).getStackTrace()[0]);
            DIA(d.getInf().CONFERMA, "1012", campoCodiceAliquota, "");
        }
    }

    @Override
    protected void liquidaTotali(){
        String modulo;
        // The total goes to row 84, column 8 of the first module, while the summed values are
        // column 6 of each row in the section's range across all modules.
        String campoTotaleAgevolazione = getCodiceCampo(84, 8, "00000001");

        long tot = 0;
        for (int m=1; m<=doc.dich.maxModuliDaQuadro(quadro); ++m) {
            modulo = Util.formNum(8, m);
            for (int riga=primaRiga; riga<=ultimaRiga; ++riga)
                tot += L(getCodiceCampo(riga, 6, modulo));
        }
        inserisciCampo(campoTotaleAgevolazione, tot);

        controllaUguaglianza(campoTotaleAgevolazione, tot, d.getInf().BLOCCANTE_NO_BP);
    }

    // Returns false after the first pair not found in its region's list, which skips all later
    // rows and modules, and returns true otherwise. The parameters quadro, primaRiga and
    // ultimaRiga shadow the fields of the same names, so the loop covers the rows passed in, not
    // the section's range.
    private boolean controllaAliquote(String quadro, int primaRiga, int ultimaRiga, int colonnaRegione, int colonnaCodAliquota, int colonnaAliquota) {
        String codiceRegione, codiceAliquota, valAliquota, aliquota;
        int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
        String modulo;
        String codRegione;
        // Entries are compared as plain text of the form code=rate, so the declared pair must be
        // normalised to the same text to be found.
        Multimap<String, String> mappaAliquote = ElaboraAliquote.getMappaAliquote();
        List<String> aliRegione;

        for (int j = 1; j < maxModuli + 1; j++) {
            modulo = Util.formNum(8, j);
            for (int k = primaRiga; k < ultimaRiga + 1; k++) {
                codiceRegione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaRegione) + modulo;
                codiceAliquota = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaCodAliquota) + modulo;
                valAliquota = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaAliquota) + modulo;

                aliquota = S(valAliquota).trim();
                if (doc.esisteCampo(codiceRegione)) {
                        codRegione = S(codiceRegione);
                        if(Integer.parseInt(codRegione)<10&&!codRegione.startsWith("0")){
                            codRegione = "0".concat(codRegione);
                        }
                        // Guava's Multimap.get returns an empty collection for an unknown key, so
                        // an unknown region fails every lookup and ends with 4887.
                        aliRegione = (List<String>) mappaAliquote.get(codRegione);

                        // With no rate declared, the first entry whose text starts with the code
                        // followed by = supplies the rate. Keeping = in the prefix stops code 1
                        // from matching 11. If nothing matches, the trimmed original text is
                        // written back.
                        if (!doc.esisteCampo(valAliquota)) {
                            String codCercato = S(codiceAliquota) + "=";
                            if (codCercato.startsWith("0")) {
                                codCercato = rimuoviCifreNonSignificativeCodAli(codCercato);
                            }
                            for (String aliMappa : aliRegione) {
                                if (aliMappa.startsWith(codCercato)) {
                                    int beginIndex = aliMappa.indexOf("=");
                                    aliquota = aliMappa.substring(beginIndex + 1);
                                    break;
                                }
                            }
                            doc.inserisciCampo(valAliquota, aliquota);

                        }
                        // Example: code 01 with rate 3.90 becomes 01=3,90, then 01=3,9 after the
                        // trailing zeros are removed, then 1=3,9 after the leading zero of the
                        // code is removed. A rate of 4.00 ends as 1=4.
                        String codUgualeAli = S(codiceAliquota) + "=" + aliquota.replace(".", ",");
                        if(codUgualeAli.contains(",")){
                            if(codUgualeAli.endsWith("0")){
                                codUgualeAli = rimuoviCifreNonSignificative(codUgualeAli);
                            }
                        }
                        if(codUgualeAli.startsWith("0")){
                            codUgualeAli = rimuoviCifreNonSignificativeCodAli(codUgualeAli);
                        }
                        if (!aliRegione.contains(codUgualeAli)) {
                            Utility.stampaErrore(4887, (new Exception()).getStackTrace()[0]);
                            DIA(d.getInf().BLOCCANTE_NO_BP, "4887", codiceAliquota, aliquota);
                            return false;
                        }
                }

                // A region value starting with 0 is then stored with its zeros removed, so 05
                // becomes 5. This step runs whether or not the region field existed.
                String keyRegione = S(codiceRegione);
                    if(keyRegione.startsWith("0")){
                        String keyRegioneSenza0 = keyRegione.replace("0", "");
                        doc.inserisciCampo(codiceRegione, keyRegioneSenza0);
                    }
            }
        }
        return true;
    }
    // Strips one trailing 0 per loop pass, then a trailing comma or point, so 3,50 gives 3,5 and
    // 4,00 gives 4. Its only caller applies it just to text that contains a comma.
    private String rimuoviCifreNonSignificative(String aliquota){
        for(int i = 0; i<aliquota.length();i++){
            if(aliquota.endsWith("0")){
                aliquota = aliquota.substring(0, aliquota.length()-1);
            }
        }
        if(aliquota.endsWith(",") || aliquota.endsWith(".")){
            aliquota = aliquota.substring(0, aliquota.length()-1);
        }
        return aliquota;
    }

    // Splits at the first = and, when Utility.isNumeric accepts the code part, rewrites it through
    // Integer.parseInt so leading zeros vanish: 007=3,9 gives 7=3,9. The input must contain =, as
    // both callers ensure; otherwise substring throws.
    private String rimuoviCifreNonSignificativeCodAli(String codiceAliquotaUgualeValore) {
        int indiceUguale = codiceAliquotaUgualeValore.indexOf('=');
        String codiceAliquota = codiceAliquotaUgualeValore.substring(0, indiceUguale);
        String valoreAliquota = codiceAliquotaUgualeValore.substring(indiceUguale+1);
        if(Utility.isNumeric(codiceAliquota)){
            Integer codAliquotaNumIntero= Integer.parseInt(codiceAliquota);
            codiceAliquota = codAliquotaNumIntero.toString();
        }
        return codiceAliquota + "=" + valoreAliquota;
    }
}
