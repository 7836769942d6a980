/*
 * Checks the regional split rows of a quadro, across every module the declaration holds, against
 * region tables from ElaboraAliquote. liquidaComponente runs after the inherited pass. For each
 * row it fills in a missing rate from the region's rate table and checks the code=rate pair, the
 * state-aid condition, the "XX" code and the deduction, detraction and credit columns. It then
 * strips leading zeros from the stored region and adds up the positive and negative production
 * values. Those two totals then go to controllaValoreProd, which compares them with the totals of
 * the IQ, IP, IC, IE and IK quadri. liquidaCongruenza repeats only the 4625, 1016 and 4901 checks
 * at a severity chosen by the caller, and it never writes to the document.
 */
package it.zallavo.entrate.sfe.modIRA20;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIR;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.List;
import java.util.Map;

public class RipartizioneRegionale extends SezioneConDeduzioni {
    QuadroIR.AgevolazioniRegionali agevolazioniRegionali;
    String primoPositivo = new String();
    String primoNegativo = new String();
    String primoGEIEPositivo = "";
    String primoGEIENegativo = "";
    AreaSvantaggiata areaSvantaggiata = new AreaSvantaggiata();
    protected class AreaSvantaggiata{
        int codiceRegione=0;
    }
    public RipartizioneRegionale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
          QuadroIR.AgevolazioniRegionali agevolazioniRegionali) {
        super(d,doc,quadro,primaRiga,ultimaRiga);
        this.agevolazioniRegionali = agevolazioniRegionali;
    }

    /**
     * Works on the rate field exactly as declared: no rate is looked up in the tables, no rate is
     * written back, and the code=rate pair is not checked against the region's rate table, only
     * against its aid list.
     */
    public void liquidaCongruenza(int rc) {
        // Modules run from 1 to maxModulo inclusive and are formatted to eight digits. A field key
        // is quadro + three-digit row + three-digit column + module, so quadro IR, row 5, column
        // 005, module 1 gives IR00500500000001.
        int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
        for (int j = 1; j < maxModulo + 1; j++) {
            String modulo = Util.formNum(8, j);
            // Prova calcolo contemporaneo di GEIE e nn
            if (doc.esisteCampo(quadro + "041001" + modulo) && doc.esisteSezione(quadro, 1, 8, j)) {
                DIA(rc, "4625", quadro + "      " + modulo, "");
            }
            for (int i = primaRiga; i < ultimaRiga + 1; i++) {
                String riga = Util.formNum(3, i);
                String baseImponibile = quadro + riga + "005" + modulo;
                String codiceRegione = quadro + riga + "001" + modulo;
                String codiceAliquota = quadro + riga + "006" + modulo;
                String valAliquota = quadro + riga + "007" + modulo;
                // A positive taxable base in column 005 requires a rate code in column 006;
                // otherwise 1016 is raised.
                if (I(baseImponibile) > 0) {
                    if (!doc.esisteCampo(codiceAliquota)) {
                        DIA(rc, "1016", codiceAliquota, S(codiceAliquota));
                    }
                }
                // Code "XX" is left out here. Any other code is normalized to a code=rate string
                // before the aid lookups, with the decimal point turned into a comma.
                if (doc.esisteCampo(codiceAliquota) && !S(codiceAliquota).equals("XX")) {
                    // DA VERIFICARE LA PRESENZA DI AIUTI DI STATO

                    String codUgualeAli = S(codiceAliquota) + "=" + S(valAliquota).replace(".", ",");
                    // Trailing zeros are cut only when the rate has a decimal part. For example,
                    // code 3 with rate 3.50 gives 3=3,5, while 3=350 keeps its zeros.
                    if (codUgualeAli.contains(",")) {
                        if (codUgualeAli.endsWith("0")) {
                            codUgualeAli = rimuoviCifreNonSignificative(codUgualeAli);
                        }
                    }
                    // A rate code with leading zeros is matched without them.
                    if (codUgualeAli.startsWith("0")) {
                        codUgualeAli = rimuoviCifreNonSignificativeCodAli(S(codiceAliquota)) + codUgualeAli.substring(codUgualeAli.indexOf("="));
                    }
                    // State aid applies when the region key is in the aid-region map and the pair
                    // is in that region's aid list. In that case row 201 of quadro IS must be
                    // present, otherwise 4901 is raised.
                    if (controllaRegioneSeHaAiuti(codiceRegione)
                          && controllaAliquotaSeEAiuto(codiceRegione, codUgualeAli)) {
                        if (!doc.esisteQuadroRiga("IS", "201"))
                            DIA(rc, "4901", codiceAliquota, S(codiceAliquota));

                    }
                }
            }
        }
    }

    /**
     * The inherited pass runs first. The production totals are only compared after every module
     * and row has been read.
     */
    protected void liquidaComponente() {
        super.liquidaComponente();
        int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
        int regione = 0;
        // Guava Multimap.get returns an empty collection, never null, for an absent key, so a
        // region missing from a table yields an empty list here.
        Multimap<String, String> mappaAliquote = ElaboraAliquote.getMappaAliquote();
        Multimap<String, String> mappaDeduzioni = ElaboraAliquote.getMappaDeduzioni();
        Multimap<String, String> mappaDetrazioni = ElaboraAliquote.getMappaDetrazioni();
        Multimap<String, String> mappaCreditiImposta = ElaboraAliquote.getMappaCrediti();
        boolean isCR = false;
        boolean isXX = false;
        boolean isEsenteSpeciale = false;
        long produzione = 0;
        long quotaGEIE = 0;
        double valoreProdPositiviTot = 0;
        double valoreProdNegativiTot = 0;

        for (int j = 1; j < maxModulo + 1; j++) {
            String modulo = Util.formNum(8, j);
            // Prova calcolo contemporaneo di GEIE e nn
            if (doc.esisteCampo(quadro + "041001" + modulo) && doc.esisteSezione(quadro, 1, 8, j)) {
                DIA(d.getInf().CONFERMA, "4625", quadro + "      " + modulo, "");
            }
            for (int i = primaRiga; i < ultimaRiga + 1; i++) {
                String riga = Util.formNum(3, i);
                String baseImponibile = quadro + riga + "005" + modulo;
                String codiceAgevolazione = quadro + riga + "006" + modulo;
                S(codiceAgevolazione).trim();
                String codiceRegione = quadro + riga + "001" + modulo;
                regione = I(codiceRegione);
                String codRegione = S(codiceRegione);
                // Region codes below 10 are padded to two digits for the table lookups, so 8
                // becomes 08 and 08 stays as it is. Only this local copy is padded; the field
                // keeps its text until the rewrite further down.
                if (!codRegione.isEmpty() && Integer.parseInt(codRegione) < 10 && !codRegione.startsWith("0")) {
                    codRegione = "0".concat(codRegione);
                }
                String codiceAliquota = quadro + riga + "006" + modulo;
                String valAliquota = quadro + riga + "007" + modulo;
                String aliquota = S(valAliquota).trim();
                if (I(baseImponibile) > 0) {
                    if (!doc.esisteCampo(codiceAliquota)) {
                        DIA(d.getInf().CONFERMA, "1016", codiceAliquota, S(codiceAliquota));
                    }
                }
                if (doc.esisteCampo(codiceAliquota) && !S(codiceAliquota).equals("XX")) {
                    // aliRegione holds this region's table entries of the form code=rate.
                    List<String> aliRegione = (List<String>) mappaAliquote.get(codRegione);
                    // The rate is taken from the table when the rate field is absent, and always
                    // in ASSISTENZA mode, then written to column 007. If no entry matches the
                    // code, the trimmed value already read from the field is written back.
                    if (!doc.esisteCampo(valAliquota) || d.getInf().ASSISTENZA) {
                        for (String aliMappa : aliRegione) {
                            // Table entries have the form code=rate. The code is matched up to
                            // the "=" separator, so code "1" does not match an entry like "12=...".
                            if (aliMappa.startsWith(S(codiceAliquota) + "=")) {
                                int beginIndex = aliMappa.indexOf("=");
                                aliquota = aliMappa.substring(beginIndex + 1);
                                break;
                            }
                        }
                        doc.inserisciCampo(valAliquota, aliquota);
                    }

                    // Worked example: code 3 with rate 3.90 gives 3=3,90, trimmed to 3=3,9. Code
                    // 007 with the same rate becomes 7=3,9. This normalized pair must match an
                    // entry of the region's table.
                    String codUgualeAli = S(codiceAliquota) + "=" + aliquota.replace(".", ",");
                    if (codUgualeAli.contains(",")) {
                        if (codUgualeAli.endsWith("0")) {
                            codUgualeAli = rimuoviCifreNonSignificative(codUgualeAli);
                        }
                    }
                    if (codUgualeAli.startsWith("0")) {
                        codUgualeAli = rimuoviCifreNonSignificativeCodAli(S(codiceAliquota)) + codUgualeAli.substring(codUgualeAli.indexOf("="));
                    }
                    // A region with no table entries makes this check fail for every code. Message
                    // 4887 is raised with the rate as its value.
                    if (!aliRegione.contains(codUgualeAli)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4887", codiceAliquota, aliquota);
                    }
                    // DA VERIFICARE LA PRESENZA DI AIUTI DI STATO

                    if (controllaRegioneSeHaAiuti(codiceRegione)
                          && controllaAliquotaSeEAiuto(codiceRegione, codUgualeAli)) {
                        // The aid helpers read the region field as stored, before the leading-zero
                        // rewrite below, not the padded codRegione. In ASSISTENZA mode the message
                        // is raised at level 4.
                        if (!doc.esisteQuadroRiga("IS", "201"))
                            DIA(d.getInf().ASSISTENZA ? 4 : d.getInf().BLOCCANTE_NO_BP, "4901", codiceAliquota,
                                  S(codiceAliquota));

                    }
                }
                // Code XX passes only when the date in field B23 is later than the fixed date
                // literal, as judged by Util.isData1MaggioreData2; otherwise 1012 is raised.
                if (doc.esisteCampo(codiceAliquota) && S(codiceAliquota).equals("XX")) {
                    System.out.println(S("B23"));
                    if (!Util.isData1MaggioreData2(S("B23"), "31122019")) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceAliquota, S(codiceAliquota));
                    }
                }
                // Columns 004, 009 and 010 are allowed only for regions with at least one entry in
                // the matching table, otherwise 4892, 4893 or 4894 is raised. The entries
                // themselves are not compared with the declared values.
                String codiceDeduzione = quadro + riga + "004" + modulo;
                if (doc.esisteCampo(codiceDeduzione)) {
                    List<String> deduRegione = (List<String>) mappaDeduzioni.get(codRegione);
                    if ((deduRegione.size() == 0)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4892", codiceDeduzione, S(codiceDeduzione));
                    }
                }

                String codiceDetrazione = quadro + riga + "009" + modulo;
                if (doc.esisteCampo(codiceDetrazione)) {
                    List<String> detraRegione = (List<String>) mappaDetrazioni.get(codRegione);
                    if ((detraRegione.size() == 0)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4893", codiceDetrazione, S(codiceDetrazione));
                    }
                }

                String CreditiImpostaRegionali = quadro + riga + "010" + modulo;
                if (doc.esisteCampo(CreditiImpostaRegionali)) {
                    List<String> credRegione = (List<String>) mappaCreditiImposta.get(codRegione);
                    if ((credRegione.size() == 0)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4894", CreditiImpostaRegionali, S(CreditiImpostaRegionali));
                    }
                }

                /****************
                 * Trasformiamo il campo regione da '010' a '10' e cosi via.
                 ****************/
                String keyRegione = S(codiceRegione);

                // The rewrite comes after every lookup of this row, so those lookups still saw the
                // original text. The pattern ^0+ removes every leading zero, not just one.
                if (keyRegione.startsWith("0")) {
                    String keyRegioneSenza0 = keyRegione.replaceFirst("^0+", "");
                    doc.inserisciCampo(codiceRegione, keyRegioneSenza0);
                }

                // Column 002 values go into separate positive and negative totals over all modules
                // and rows; zero values go into neither.
                String valoreProd = quadro + riga + "002" + modulo;
                if (D(valoreProd) > 0)
                    valoreProdPositiviTot = valoreProdPositiviTot + D(valoreProd);
                if (D(valoreProd) < 0)
                    valoreProdNegativiTot = valoreProdNegativiTot + D(valoreProd);

            }
        }
        // Called once, after both loops, so the totals cover the whole quadro.
        controllaValoreProd(valoreProdPositiviTot, valoreProdNegativiTot);
    }

    /**
     * Confronta i totali dei valori della produzione ripartiti con quelli dei quadri IQ, IP, IC, IE e IK.
     */
    private void controllaValoreProd(double valoreProdPositiviTot, double valoreProdNegativiTot) {
        // Each quadro that is present is checked on its own, and each mismatch raises its own 4803
        // at CONFERMA level, so one declaration can get several. The comparisons use exact double
        // equality.
        if (doc.esisteQuadro("IQ")) {
            // For IQ, the positive total must equal row 068 column 001.
            if (valoreProdPositiviTot != D("IQ06800100000001")) {
                DIA(d.getInf().CONFERMA, "4803", "", "", "");
            }
            // Only the negative values of rows 054 to 059, column 003, are summed. For example,
            // -100, 50 and -20 give -120, which must equal the negative total.
            double sommaNegativiIQ = 0;
            if (D("IQ05400300000001") < 0)
                sommaNegativiIQ += D("IQ05400300000001");
            if (D("IQ05500300000001") < 0)
                sommaNegativiIQ += D("IQ05500300000001");
            if (D("IQ05600300000001") < 0)
                sommaNegativiIQ += D("IQ05600300000001");
            if (D("IQ05700300000001") < 0)
                sommaNegativiIQ += D("IQ05700300000001");
            if (D("IQ05800300000001") < 0)
                sommaNegativiIQ += D("IQ05800300000001");
            if (D("IQ05900300000001") < 0)
                sommaNegativiIQ += D("IQ05900300000001");
            if (valoreProdNegativiTot != sommaNegativiIQ) {
                DIA(d.getInf().CONFERMA, "4803", "", "", "");
            }
        }
        if (doc.esisteQuadro("IP")) {

            // When IS row 020 exceeds IP row 074, the positive total is compared with the IS value
            // and the negative total must also be zero. Otherwise the positive total is compared
            // with IP row 074.
            boolean IsMaggioreIP = D("IS02000100000001") > D("IP07400100000001");
            if (IsMaggioreIP) {
                if (valoreProdPositiviTot != D("IS02000100000001")) {
                    DIA(d.getInf().CONFERMA, "4803", "", "", "");
                }
            } else {
                if (valoreProdPositiviTot != D("IP07400100000001")) {
                    DIA(d.getInf().CONFERMA, "4803", "", "", "");
                }
            }
            // The negative total is compared with the sum of the negative values among IP rows 060
            // to 065, column 003, as for IQ.
            double sommaNegativiIP = 0;
            if (D("IP06000300000001") < 0)
                sommaNegativiIP += D("IP06000300000001");
            if (D("IP06100300000001") < 0)
                sommaNegativiIP += D("IP06100300000001");
            if (D("IP06200300000001") < 0)
                sommaNegativiIP += D("IP06200300000001");
            if (D("IP06300300000001") < 0)
                sommaNegativiIP += D("IP06300300000001");
            if (D("IP06400300000001") < 0)
                sommaNegativiIP += D("IP06400300000001");
            if (D("IP06500300000001") < 0)
                sommaNegativiIP += D("IP06500300000001");
            if (valoreProdNegativiTot != sommaNegativiIP) {
                DIA(d.getInf().CONFERMA, "4803", "", "", "");
            }
            if (IsMaggioreIP && valoreProdNegativiTot != 0) {
                DIA(d.getInf().CONFERMA, "4803", "", "", "");
            }
        }
        if (doc.esisteQuadro("IC")) {

            // IC follows the IP scheme, using row 076 in place of IP row 074.
            boolean IsMaggioreIC = D("IS02000100000001") > D("IC07600100000001");
            if (IsMaggioreIC) {

                if (valoreProdPositiviTot != D("IS02000100000001")) {
                    DIA(d.getInf().CONFERMA, "4803", "", "", "");
                }
            } else {
                if (valoreProdPositiviTot != D("IC07600100000001")) {
                    DIA(d.getInf().CONFERMA, "4803", "", "", "");
                }
            }
            // The negative total is compared with IC row 064 minus row 065 only when that
            // difference is negative, e.g. 100 - 150 = -50. A difference of zero or more skips
            // this check.
            boolean calcoloICNegativo = D("IC06400100000001") - D("IC06500100000001") < 0;
            if (calcoloICNegativo && valoreProdNegativiTot != D("IC06400100000001") - D("IC06500100000001")) {
                DIA(d.getInf().CONFERMA, "4803", "", "", "");
            }
            if (IsMaggioreIC && valoreProdNegativiTot != 0) {
                DIA(d.getInf().CONFERMA, "4803", "", "", "");
            }
        }
        if (doc.esisteQuadro("IE")) {

            // IE follows the IP scheme, using row 061 and the negative values of rows 047 to 052,
            // column 003.
            boolean IsMaggioreIE = D("IS02000100000001") > D("IE06100100000001");
            if (IsMaggioreIE) {
                if (valoreProdPositiviTot != D("IS02000100000001")) {
                    DIA(d.getInf().CONFERMA, "4803", "", "", "");
                }
            } else {
                if (valoreProdPositiviTot != D("IE06100100000001")) {
                    DIA(d.getInf().CONFERMA, "4803", "", "", "");
                }
            }

            double sommaNegativiIE = 0;
            if (D("IE04700300000001") < 0)
                sommaNegativiIE += D("IE04700300000001");
            if (D("IE04800300000001") < 0)
                sommaNegativiIE += D("IE04800300000001");
            if (D("IE04900300000001") < 0)
                sommaNegativiIE += D("IE04900300000001");
            if (D("IE05000300000001") < 0)
                sommaNegativiIE += D("IE05000300000001");
            if (D("IE05100300000001") < 0)
                sommaNegativiIE += D("IE05100300000001");
            if (D("IE05200300000001") < 0)
                sommaNegativiIE += D("IE05200300000001");
            if (valoreProdNegativiTot != sommaNegativiIE) {
                DIA(d.getInf().CONFERMA, "4803", "", "", "");
            }
            if (IsMaggioreIE && valoreProdNegativiTot != 0) {
                DIA(d.getInf().CONFERMA, "4803", "", "", "");
            }
        }
        if (doc.esisteQuadro("IK")) {
            // For IK, the sum of rows 021 and 025 goes to the positive or the negative comparison
            // according to its sign. A zero sum checks nothing.
            boolean sommaIKPositiva = (D("IK02100100000001") + D("IK02500100000001")) > 0;
            if (sommaIKPositiva
                  && valoreProdPositiviTot != D("IK02100100000001") + D("IK02500100000001")) {
                DIA(d.getInf().CONFERMA, "4803", "", "", "");
            }
            boolean sommaIKNegativa = D("IK02100100000001") + D("IK02500100000001") < 0;
            if (sommaIKNegativa
                  && valoreProdNegativiTot != D("IK02100100000001") + D("IK02500100000001")) {
                DIA(d.getInf().CONFERMA, "4803", "", "", "");
            }
        }
    }

    /**
     * CONTROLLA SE LA REGIONE HA AIUTI
     */
    private boolean controllaRegioneSeHaAiuti(String codiceRegione) {
        // The key is the region field's text as read, not the padded form used for the rate
        // tables.
        String regioneKey = S(codiceRegione);
        Map<String, String> mappaRegioniAiuti = ElaboraAliquote.getMappaRegioniAiuti();
        if (mappaRegioniAiuti.containsKey(regioneKey))
            return true;
        return false;
    }

    /**
     * CONTROLLA SE LA REGIONE HA ALIQUOTA AIUTO , PRESA DA MAPPA AIUTI PER REGIONE
     */
    private boolean controllaAliquotaSeEAiuto(String codiceRegione, String codUgualeAli) {
        // A region missing from the map yields an empty collection, so the result is false rather
        // than an exception.
        Multimap<String, String> mappaAiutiRegioni = ElaboraAliquote.getMappaAiutiRegione();
        List<String> aliRegione = (List<String>) mappaAiutiRegioni.get(S(codiceRegione));
        if (!aliRegione.contains(codUgualeAli))
            return false;
        return true;
    }

    /**
     * Expects a code=rate string with a comma. Trailing zeros are cut one per pass, and a comma
     * stops the cut, so 3=10,0 becomes 3=10, (with a trailing comma) and keeps the zero of 10.
     */
    private String rimuoviCifreNonSignificative(String aliquota) {
        for (int i = 0; i < aliquota.length(); i++) {
            if (aliquota.endsWith("0")) {
                aliquota = aliquota.substring(0, aliquota.length() - 1);
            }
        }
        // A rate whose decimals are all zeros, e.g. 3=5,00, is left as 3=5, at this point, and
        // dropping the comma gives 3=5.
        if (aliquota.endsWith(",") || aliquota.endsWith("."))
            aliquota = aliquota.substring(0, aliquota.length() - 1);
        return aliquota;
    }

    private String rimuoviCifreNonSignificativeCodAli(String codiceAliquota) {
        // Only a numeric rate code loses its leading zeros, so "007" becomes "7".
        if (Utility.isNumeric(codiceAliquota)) {
            Integer codAliquotaNumIntero = Integer.parseInt(codiceAliquota);
            codiceAliquota = codAliquotaNumIntero.toString();
        }
        return codiceAliquota;
    }
}
