/*
 * Checks and recomputes the columns of the RM quadro, one module at a time, using field keys built
 * from the quadro prefix, a three-digit row, a three-character column and the module suffix.
 * liquidaComponente walks every module from 1 to getNumMaxMod(). For each row present it tests the
 * required columns, writes computed columns with inserisciCampo and compares them with the
 * declared ones, calling DIA with a level and a code when a check fails. Row 025 goes to
 * liquidaTFR for the same module. Totals gathered across all modules are written to module
 * 00000001 after the loop, and two Sezione helpers then finish the work.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaPartecipazioneFondoInvestimentoImmobiliare;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRivalutazioneTerreni;

/**
 * Liquidatore del quadro RM
 * 
 */
public class QuadroRM extends Quadro {
  /**
   * Liquida il rigo RM025 del modulo indicato.
   * 
   * @param modulo
   */
  private void liquidaTFR(String modulo) {
    // esistenza holds the key being probed by the two section loops; riga stays fixed at 025
    // because every key built in this method belongs to that row.
    String esistenza, riga;
    riga = "025";
    // comodo is scratch space reassigned for several unrelated intermediate values below. totale
    // only holds the month sum of the periods in columns 10, 11, 27 and 28.
    double comodo = 0;
    double totale = 0;
    // tolleranza is reassigned before each computed column it applies to. It is 4 for 016, 0 or 1
    // for 021 and 038, and 0, 4 or 8 for 035.
    int tolleranza = 1;
    // condizione is set twice, first for the A11/B11 pair and later for A28/B28. tempo_deter comes
    // from column 026 and the month count of columns 27 and 28, and it later doubles the row 035
    // allowance.
    boolean condizione = false, tempo_deter = false;
    // Each flag becomes true as soon as one column of its section is present; the flags feed the
    // date checks on columns 001 and 002.
    boolean esisteSezioneI = false, esisteSezioneII = false;

    // Presenza di campi della I sezione (colonne 006-021)
    for (int i = 6; i <= 21; i++)
      if (!esisteSezioneI) {
        // After the first hit the guard skips key building for the remaining columns. If all
        // sixteen columns 006-021 are absent, the flag stays false.
        esistenza = quadro + riga + Util.formNum(3, i) + modulo;
        if (doc.dich.esisteCampo(esistenza)) esisteSezioneI = true;
      }

    // Presenza di campi della II sezione (colonne 022-040)
    for (int i = 22; i <= 40; i++)
      if (!esisteSezioneII) {
        // Same scan over the nineteen columns 022-040 of the second section.
        esistenza = quadro + riga + Util.formNum(3, i) + modulo;
        if (doc.dich.esisteCampo(esistenza)) esisteSezioneII = true;
      }

    // [DICH : RM025001aa] Controllo presenza dell'inizio rapporto
    if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
    else {
      // [DIA : RM025001aa] Controllo data inizio rapporto.
      if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo), "3112"
          + d.getInf().ANNO_RIFERIMENTO))
        DIA(16, "1015", quadro + riga + "001" + modulo, "", "");
      // Data di inizio successiva al 31/12/2000 con campi della I sezione compilati
      if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo), "31122000")
          && esisteSezioneI)
        DIA(d.getInf().CONFERMA, "4334", quadro + riga + "001" + modulo, "", "");
    }

    // [DIA : RM025002aa] Controllo data fine rapporto.
    if (doc.dich.esisteCampo(quadro + riga + "002" + modulo)) {
      // Dates are compared in the day-month-year form of the literals, such as 31122000. The end
      // date is first checked against 31 December of the reference year, and only if it passes is
      // it compared with the start date, so a date beyond the year skips the ordering check.
      if (!Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo), "3112"
          + d.getInf().ANNO_RIFERIMENTO))
        DIA(16, "1015", quadro + riga + "002" + modulo, "", "");
      else if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)) {
        // A start of 01062011 with an end of 01032011 fails this ordering test, giving code 1015
        // on column 002 at the BLOCCANTE_NO_BP level rather than CONFERMA.
        if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo), S(quadro + riga
            + "002" + modulo)))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1015", quadro + riga + "002" + modulo, "", "");
      }
      // Data di fine non successiva al 31/12/2000 con campi della II sezione compilati
      if (Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo), "31122000")
          && esisteSezioneII)
        DIA(d.getInf().CONFERMA, "4335", quadro + riga + "002" + modulo, "", "");
    }
    // Data fine rapporto assente con codice B o C in una delle colonne 008, 014, 024, 031
    else if (S(quadro + riga + "008" + modulo).equals("B")
        || S(quadro + riga + "008" + modulo).equals("C")
        || S(quadro + riga + "014" + modulo).equals("B")
        || S(quadro + riga + "014" + modulo).equals("C")
        || S(quadro + riga + "024" + modulo).equals("B")
        || S(quadro + riga + "024" + modulo).equals("C")
        || S(quadro + riga + "031" + modulo).equals("B")
        || S(quadro + riga + "031" + modulo).equals("C")) {
      // Reached only when column 002 is absent. A B or C code in any of columns 008, 014, 024 or
      // 031 then makes the end date required.
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
    }

    // Durata del rapporto in giorni, se indicate entrambe le date
    int giorni = 16;
    // countDays is called only when both dates read as non-zero through L. Otherwise giorni keeps
    // 16, which already exceeds 15, so a missing date never suppresses the 4586 check below.
    if (L(quadro + riga + "001" + modulo) != 0 && L(quadro + riga + "002" + modulo) != 0)
      giorni = Util.countDays(S(quadro + riga + "001" + modulo), S(quadro + riga + "002" + modulo));
    // With neither A03 nor B03 present and a duration above 15 days, or an unknown duration, code
    // 4586 is raised on A03.
    if (!doc.dich.esisteCampo(quadro + riga + "A03" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "B03" + modulo) && giorni > 15) {
      DIA(d.getInf().CONFERMA, "4586", quadro + riga + "A03" + modulo, "", "");
    }

    // [DIA : RM025A03aa] Controllo valore massimo
    if (D(quadro + riga + "A03" + modulo) > 45)
      DIA(d.getInf().WARNING_CONTROLLI, "1012", quadro + riga + "A03" + modulo, "", "");

    // dataInizio and dataFine hold four-digit years, not full dates, and are used only to bound
    // A03.
    int dataInizio = 0;
    int dataFine = 0;

    // Anno di inizio rapporto (1950 se la data non e' completa)
    if (S(quadro + riga + "001" + modulo).length() == 8)
      dataInizio = Integer.parseInt(S(quadro + riga + "001" + modulo).substring(4, 8));
    else dataInizio = 1950;

    // Anno di fine rapporto (anno di riferimento se la data e' assente)
    if (doc.dich.esisteCampo(quadro + riga + "002" + modulo)) {
      // Like the start date, an end date that is present but not eight characters long falls back
      // to 1950; an absent end date uses the reference year. Integer.parseInt throws
      // NumberFormatException if characters five to eight are not digits.
      if (S(quadro + riga + "002" + modulo).length() == 8)
        dataFine = Integer.parseInt(S(quadro + riga + "002" + modulo).substring(4, 8));
      else dataFine = 1950;
    } else dataFine = d.getInf().ANNO_RIFERIMENTO;

    // Valore massimo ammesso per A03 in base agli anni del rapporto
    comodo = (((dataFine + 1) - dataInizio) + 2);
    // Worked example: a start in 2005 and an end in 2011 give (2012 - 2005) + 2 = 9, so A03 above
    // 9 raises 4439. A start in 2010 with an end in 2005 gives -2, which is clamped to 0.
    if (comodo < 0) comodo = 0;
    // The same start and end year would give 3 from the formula; it is forced to 2, and since this
    // runs after the clamp it takes precedence.
    if (dataInizio == dataFine) comodo = 2;

    // [DIA : RM025A03aa]
    if (D(quadro + riga + "A03" + modulo) > comodo)
      DIA(d.getInf().WARNING_CONTROLLI, "4439", quadro + riga + "A03" + modulo, "", "");

    // Periodo A03/B03 non inferiore alla somma dei periodi delle colonne 10, 11, 27 e 28
    comodo = ((D(quadro + riga + "A03" + modulo) * 12) + D(quadro + riga + "B03" + modulo));
    // Each period is turned into months as years times 12 plus months. For example, A10 = 2, B10 =
    // 3 and A27 = 1 give 24 + 3 + 12 = 39 months.
    totale = ((D(quadro + riga + "A10" + modulo) * 12) + D(quadro + riga + "B10" + modulo)
    + (D(quadro + riga + "A11" + modulo) * 12) + D(quadro + riga + "B11" + modulo)
    + (D(quadro + riga + "A27" + modulo) * 12) + D(quadro + riga + "B27" + modulo)
    + (D(quadro + riga + "A28" + modulo) * 12) + D(quadro + riga + "B28" + modulo));
    // A03 = 3 with B03 = 2 is 38 months, which is below the 39 of the example above, so 4587 is
    // raised on A03.
    if (comodo < totale)
      DIA(d.getInf().CONFERMA, "4587", quadro + riga + "A03" + modulo, "", "");

    // Colonne 004 e 005 devono essere presenti insieme
    if (doc.dich.esisteCampo(quadro + riga + "004" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "005" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "005" + modulo, "", "");

    // Mirror of the previous check, so a lone column 004 and a lone column 005 are each reported
    // on their missing partner.
    if (doc.dich.esisteCampo(quadro + riga + "005" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "004" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "004" + modulo, "", "");

    // Colonna 006 non inferiore alla somma delle colonne 007 e 009
    comodo = D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo);
    // Example: 007 = 1000 and 009 = 500 require column 006 to be at least 1500, otherwise 4491 is
    // raised.
    if (D(quadro + riga + "006" + modulo) < comodo)
      DIA(d.getInf().CONFERMA, "4491", quadro + riga + "006" + modulo, "", "");

    // Colonne 007 e 008 devono essere presenti insieme
    if (doc.dich.esisteCampo(quadro + riga + "007" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "008" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "008" + modulo, "", "");

    // Same two-way pairing rule as 004/005, applied to columns 007 and 008.
    if (doc.dich.esisteCampo(quadro + riga + "008" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "007" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "007" + modulo, "", "");

    // Colonne 008 e 024, se presenti, devono coincidere
    if (doc.dich.esisteCampo(quadro + riga + "008" + modulo)
      && doc.dich.esisteCampo(quadro + riga + "024" + modulo)
      && !S(quadro + riga + "008" + modulo).equals(S(quadro + riga + "024" + modulo)))
      DIA(d.getInf().CONFERMA, "4331", quadro + riga + "008" + modulo, "", "");

    // Colonna 009 ammessa solo con inizio rapporto entro il 31/12 dell'anno precedente
    if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)
      && doc.dich.esisteCampo(quadro + riga + "009" + modulo)
      && !Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),
        "3112" + (d.getInf().ANNO_RIFERIMENTO - 1)))
      DIA(d.getInf().CONFERMA, "4440", quadro + riga + "009" + modulo, "", "");

    // condizione is true when either part of the column-11 period is present; the two checks below
    // use it to tie those columns to column 012 in both directions.
    if (doc.dich.esisteCampo(quadro + riga + "A11" + modulo)
      || doc.dich.esisteCampo(quadro + riga + "B11" + modulo))
      condizione = true;
    else condizione = false;

    // Colonna 012 obbligatoria se presenti A11 o B11
    if (condizione && !doc.dich.esisteCampo(quadro + riga + "012" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "012" + modulo, "", "");

    // A11 o B11 obbligatori se presente la colonna 012
    if (!condizione && doc.dich.esisteCampo(quadro + riga + "012" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "A11" + modulo, "", "");

    // Colonne 013 e 014 devono essere presenti insieme
    if (doc.dich.esisteCampo(quadro + riga + "013" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "014" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "014" + modulo, "", "");

    // Two-way pairing of columns 013 and 014, each absence reported on the missing column.
    if (doc.dich.esisteCampo(quadro + riga + "014" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "013" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "013" + modulo, "", "");

    // Colonne 014 e 031, se presenti, devono coincidere
    if (doc.dich.esisteCampo(quadro + riga + "014" + modulo)
      && doc.dich.esisteCampo(quadro + riga + "031" + modulo)
      && !S(quadro + riga + "014" + modulo).equals(S(quadro + riga + "031" + modulo)))
      DIA(d.getInf().CONFERMA, "4332", quadro + riga + "014" + modulo, "", "");

    // Colonna 015 ammessa solo con inizio rapporto entro il 31/12 dell'anno precedente
    if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)
      && doc.dich.esisteCampo(quadro + riga + "015" + modulo)
      && !Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),
        "3112" + (d.getInf().ANNO_RIFERIMENTO - 1)))
      DIA(d.getInf().CONFERMA, "4440", quadro + riga + "015" + modulo, "", "");

    // deduzioni sums the four period terms before they are rounded and capped.
    double deduzioni = 0;
    // The per-year amount is 309.87 by default. It drops to 258.23 only when an end date exists
    // and falls on or before 31/12/1997, so a relationship without an end date keeps the higher
    // value.
    double cifraDeduzione = 309.87;

    // Importo ridotto per rapporti cessati entro il 31/12/1997
    if (doc.dich.esisteCampo(quadro + riga + "002" + modulo)
      && Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo), "31121997"))
      cifraDeduzione = 258.23;

    // Deduzione sui periodi delle colonne 10 e 11
    deduzioni = (cifraDeduzione * (D(quadro + riga + "A10" + modulo))
    + (cifraDeduzione * (D(quadro + riga + "B10" + modulo) / 12))
    + (cifraDeduzione * (D(quadro + riga + "A11" + modulo)) * (D(quadro + riga + "012" + modulo) / 100))
    + (cifraDeduzione * (D(quadro + riga + "B11" + modulo) / 12) * (D(quadro + riga + "012"
      + modulo) / 100)));

    // Worked example with 309.87: A10 = 2, B10 = 6, A11 = 1, B11 = 0 and 012 = 50 give 619.74 +
    // 154.935 + 154.935 = 929.61, rounded to 930 before the cap.
    deduzioni = Math.round(deduzioni);

    // La deduzione non supera la somma delle colonne 007 e 009
    deduzioni = Math.min(deduzioni, D(quadro + riga + "007" + modulo)
      + D(quadro + riga + "009" + modulo));

    // The 1018 comparison on column 016 below accepts a difference of up to 4 from the computed
    // deduction.
    tolleranza = 4;
    // The value written is already capped; in the example above, with 007 + 009 = 800, deduzioni
    // becomes 800 rather than 930.
    inserisciCampo(quadro + riga + "016" + modulo, deduzioni);
    // Controllo di capienza
    if (D(quadro + riga + "016" + modulo) > D(quadro + riga + "007" + modulo)
      + D(quadro + riga + "009" + modulo))
      DIA(d.getInf().CONFERMA, "1027", quadro + riga + "016" + modulo, S(quadro + riga + "016"
        + modulo), D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo));

    else if (Math.abs(D(quadro + riga + "016" + modulo) - deduzioni) > tolleranza) {
      // Reached only when column 016 does not exceed 007 + 009, so at most one code is raised for
      // column 016: 1027 for exceeding the cap, or otherwise 1018 for a difference above 4.
      DIA(d.getInf().CONFERMA, "1018", quadro + riga + "016" + modulo, S(quadro + riga + "016"
        + modulo), deduzioni);
    }

    // Imponibile della I sezione
    comodo = ((D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo)) - D(quadro
      + riga + "016" + modulo))
    + D(quadro + riga + "013" + modulo) + D(quadro + riga + "015" + modulo);
    // Example: 007 = 1000, 009 = 500, 016 = 930, 013 = 200 and 015 = 0 give 570 + 200 = 770. A
    // negative result becomes 0.
    if (comodo < 0) comodo = 0;
    inserisciCampo(quadro + riga + "017" + modulo, comodo);

    controllaUguaglianza(quadro + riga + "017" + modulo, comodo, d.getInf().CONFERMA);

    // Column 018 is 20% of column 017 as it stands after the write, not of comodo; with 017 = 770
    // it is 154.
    comodo = D(quadro + riga + "017" + modulo) * 0.20;
    inserisciCampo(quadro + riga + "018" + modulo, comodo);
    // Checked at the CONFERMA level with no explicit tolerance, unlike columns 021, 035 and 038,
    // which pass one.
    controllaMoltiplicazione(quadro + riga + "018" + modulo, comodo, d.getInf().CONFERMA);

    // Colonna 019 non superiore all'imposta di colonna 018
    if (D(quadro + riga + "019" + modulo) > D(quadro + riga + "018" + modulo))
      DIA(d.getInf().CONFERMA, "4341", quadro + riga + "019" + modulo, S(quadro + riga + "019"
        + modulo), D(quadro + riga + "018" + modulo));

    // Colonna 019 non ammessa con codice A in colonna 008
    if (D(quadro + riga + "019" + modulo) > 0
      && (S(quadro + riga + "008" + modulo).equals("A")))
      DIA(d.getInf().CONFERMA, "4346", quadro + riga + "019" + modulo, S(quadro + riga + "019"
        + modulo));

    // Colonna 020 ammessa solo con colonna 009 o 015
    if (doc.dich.esisteCampo(quadro + riga + "020" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "009" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "015" + modulo))
      DIA(d.getInf().CONFERMA, "4333", quadro + riga + "020" + modulo, "", "");

    // Se presente la colonna 004 l'imposta e' ridotta alla percentuale indicata
    double perc_erede = 100;
    // Tolerance for column 021 is 0 unless column 004 exists. In that case it becomes 1 and
    // perc_erede takes the column 004 value, which also scales columns 038 and 040 later.
    tolleranza = 0;
    if (doc.dich.esisteCampo(quadro + riga + "004" + modulo)) {
      tolleranza = 1;
      perc_erede = D(quadro + riga + "004" + modulo);
    }

    // Example: 018 = 154, 019 = 20, 020 = 0 and 004 = 50 give 134 * 0.5 = 67; without column 004
    // the full 134 is kept. Negative results become 0.
    comodo = (((D(quadro + riga + "018" + modulo) - D(quadro + riga + "019" + modulo)) - D(quadro
      + riga + "020" + modulo)) * (perc_erede / 100));
    if (comodo < 0) comodo = 0;
    inserisciCampo(quadro + riga + "021" + modulo, comodo);
    controllaMoltiplicazione(quadro + riga + "021" + modulo, comodo, d.getInf().CONFERMA,
        tolleranza);

    // Colonna 022 non inferiore alla somma delle colonne 023 e 025
    comodo = D(quadro + riga + "023" + modulo) + D(quadro + riga + "025" + modulo);
    // Same rule as 006 against 007 + 009, applied here to 022 against 023 + 025.
    if (D(quadro + riga + "022" + modulo) < comodo)
      DIA(d.getInf().CONFERMA, "4491", quadro + riga + "022" + modulo, "", "");

    // Colonne 023 e 024 devono essere presenti insieme
    if (doc.dich.esisteCampo(quadro + riga + "023" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "024" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "024" + modulo, "", "");

    // Two-way pairing of columns 023 and 024.
    if (doc.dich.esisteCampo(quadro + riga + "024" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "023" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "023" + modulo, "", "");

    // Colonna 025 ammessa solo con inizio rapporto entro il 31/12/2009
    if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)
      && doc.dich.esisteCampo(quadro + riga + "025" + modulo)
      && !Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),
        "31122009"))
      DIA(d.getInf().CONFERMA, "4440", quadro + riga + "025" + modulo, "", "");

    // Periodi delle colonne 27 e 28 in mesi
    comodo = ((D(quadro + riga + "A27" + modulo) * 12) + D(quadro + riga + "B27" + modulo)
    + (D(quadro + riga + "A28" + modulo) * 12) + D(quadro + riga + "B28" + modulo));
    // tempo_deter needs column 026 and at most 24 months across columns 27 and 28. For example,
    // A27 = 1 and B27 = 6 with no column 28 give 18 months, so it is true; 25 months instead raise
    // 4490 below.
    if (doc.dich.esisteCampo(quadro + riga + "026" + modulo) && comodo <= 24)
      tempo_deter = true;
    else tempo_deter = false;

    // Colonna 026 ammessa solo per periodi non superiori a 24 mesi
    if (doc.dich.esisteCampo(quadro + riga + "026" + modulo) && comodo > 24)
      DIA(d.getInf().CONFERMA, "4490", quadro + riga + "026" + modulo, "", "");

    // condizione is reassigned for the A28/B28 pair, so its earlier A11/B11 meaning no longer
    // applies from here on.
    if (!doc.dich.esisteCampo(quadro + riga + "A28" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "B28" + modulo))
      condizione = false;
    else condizione = true;

    // Colonna 029 obbligatoria se presenti A28 o B28
    if (condizione && !doc.dich.esisteCampo(quadro + riga + "029" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "029" + modulo, "", "");

    // A28 o B28 obbligatori se presente la colonna 029
    if (!condizione && doc.dich.esisteCampo(quadro + riga + "029" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "A28" + modulo, "", "");

    // Colonne 030 e 031 devono essere presenti insieme
    if (doc.dich.esisteCampo(quadro + riga + "030" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "031" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "031" + modulo, "", "");

    // Two-way pairing of columns 030 and 031.
    if (doc.dich.esisteCampo(quadro + riga + "031" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "030" + modulo))
      DIA(d.getInf().CONFERMA, "1016", quadro + riga + "030" + modulo, "", "");

    // Colonna 032 ammessa solo con inizio rapporto entro il 31/12/2006
    if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)
      && doc.dich.esisteCampo(quadro + riga + "032" + modulo)
      && !Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),
        "31122006"))
      DIA(d.getInf().CONFERMA, "4440", quadro + riga + "032" + modulo, "", "");

    // Imponibile della II sezione
    comodo = D(quadro + riga + "023" + modulo) + D(quadro + riga + "025" + modulo)
    + D(quadro + riga + "030" + modulo) + D(quadro + riga + "032" + modulo);
    // Column 033 is the plain sum of 023, 025, 030 and 032 with no floor.
    inserisciCampo(quadro + riga + "033" + modulo, comodo);
    controllaUguaglianza(quadro + riga + "033" + modulo, comodo, d.getInf().CONFERMA);

    // Example: 033 = 5000 gives 034 = 1000.
    comodo = D(quadro + riga + "033" + modulo) * 0.20;
    inserisciCampo(quadro + riga + "034" + modulo, comodo);
    controllaMoltiplicazione(quadro + riga + "034" + modulo, comodo, d.getInf().CONFERMA);

    // [DIA : RM025035aa] Detrazione calcolata solo con codice B o C in colonna 024
    double detrazione = 0;
    // Tolerance starts at 0 and rises by 4 for each of the two conditions below that add to the
    // allowance, so it ends at 0, 4 or 8.
    tolleranza = 0;
    // Only a B or C in column 024 enables the allowance. Any other code, or an absent column,
    // leaves detrazione at 0.
    if (S(quadro + riga + "024" + modulo).equals("B")
      || S(quadro + riga + "024" + modulo).equals("C")) {
      // limite caps the allowance at 20% of 023 + 025; for example, 023 = 1000 and 025 = 0 give
      // 200.
      double limite = (D(quadro + riga + "023" + modulo) + D(quadro + riga + "025" + modulo)) * 0.20;

      // Uses 61.97 per year with months as twelfths, and scales the column-28 terms by column 029
      // as a percentage. For example, A27 = 2 and B27 = 6 give 123.94 + 30.985 = 154.925.
      double calcolo_detrazione = (61.97 * (D(quadro + riga + "A27" + modulo))
      + (61.97 * (D(quadro + riga + "B27" + modulo) / 12))
      + (61.97 * (D(quadro + riga + "A28" + modulo)) * (D(quadro + riga + "029" + modulo) / 100))
      + (61.97 * (D(quadro + riga + "B28" + modulo) / 12) * (D(quadro + riga + "029" + modulo) / 100)));

      // Rapporto cessato entro il 31/12/2005
      if (doc.esisteCampo(quadro + riga + "002" + modulo)
        && Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo), "31122005")) {
        // Presence is tested here with doc.esisteCampo. An end date on or before 31/12/2005 sets
        // the allowance to one computed amount and the tolerance to 4.
        detrazione = calcolo_detrazione;
        tolleranza = 4;
      }
      if (tempo_deter) {
        // tempo_deter adds the computed amount again, so when both conditions hold the allowance
        // is twice calcolo_detrazione, with tolerance 8, before the cap. For example, 154.925
        // twice is 309.85, which a limite of 200 reduces to 200.
        detrazione += calcolo_detrazione;
        tolleranza += 4;
      }
      // La detrazione non supera il 20% della somma delle colonne 023 e 025
      detrazione = Math.min(limite, detrazione);
      // Rounding happens after the cap, so a limite of 200.4 yields 200.
      detrazione = Math.round(detrazione);

    }
    // Written for every row 025, so column 035 receives 0 when column 024 is not B or C.
    inserisciCampo(quadro + riga + "035" + modulo, detrazione);
    controllaMoltiplicazione(quadro + riga + "035" + modulo, detrazione, d.getInf().CONFERMA,
        tolleranza);
    // Colonna 035 non superiore all'imposta di colonna 034
    if (D(quadro + riga + "035" + modulo) > D(quadro + riga + "034" + modulo))
      DIA(d.getInf().CONFERMA, "1027", quadro + riga + "035" + modulo, S(quadro + riga + "035"
          + modulo), D(quadro + riga + "034" + modulo));

    // Colonna 036 non ammessa con codice A in colonna 024
    if (D(quadro + riga + "036" + modulo) > 0 && S(quadro + riga + "024" + modulo).equals("A"))
      DIA(d.getInf().CONFERMA, "4346", quadro + riga + "036" + modulo, S(quadro + riga + "036"
          + modulo));

    // Colonna 037 ammessa solo con colonna 025 o 032
    if (doc.dich.esisteCampo(quadro + riga + "037" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "025" + modulo)
      && !doc.dich.esisteCampo(quadro + riga + "032" + modulo))
      DIA(d.getInf().CONFERMA, "4333", quadro + riga + "037" + modulo, "", "");

    // [DIA : RM025038aa] Imposta netta della II sezione ridotta alla percentuale di colonna 004
    tolleranza = 0;
    // Only the tolerance is recomputed here; perc_erede still holds the value chosen before column
    // 021.
    if (doc.dich.esisteCampo(quadro + riga + "004" + modulo)) tolleranza = 1;

    // R34 - (R35+ R36+ R 37)
    comodo = ((D(quadro + riga + "034" + modulo) - D(quadro + riga + "035" + modulo) - D(quadro
      + riga + "036" + modulo) - D(quadro + riga + "037" + modulo)) * (perc_erede / 100));
    // Example: 034 = 1000, 035 = 200, 036 = 0 and 037 = 100, with no column 004, give 700. With
    // 004 = 50 the result would be 350.
    if (comodo < 0) comodo = 0;
    inserisciCampo(quadro + riga + "038" + modulo, comodo);
    controllaMoltiplicazione(quadro + riga + "038" + modulo, comodo, d.getInf().CONFERMA,
        tolleranza);

    // Colonna 039 non ammessa con fine rapporto entro il 31/12/2000
    if (doc.dich.esisteCampo(quadro + riga + "002" + modulo)
      && Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo), "31122000")
      && doc.dich.esisteCampo(quadro + riga + "039" + modulo))
      DIA(d.getInf().CONFERMA, "4443", quadro + riga + "039" + modulo, S(quadro + riga + "039"
        + modulo), "");

    // [DIA : RM025040aa] Imposta all'11% su colonna 039
    comodo = Math.round(D(quadro + riga + "039" + modulo) * 0.11 * (perc_erede / 100));
    // Example: 039 = 5000 with perc_erede 50 gives round(5000 * 0.11 * 0.5) = 275. A difference
    // above 1 from column 040 raises 1018.
    inserisciCampo(quadro + riga + "040" + modulo, comodo);
    if (Math.abs(D(quadro + riga + "040" + modulo) - comodo) > 1)
      DIA(d.getInf().CONFERMA, "1018", quadro + riga + "040" + modulo, S(quadro + riga + "040"
        + modulo), comodo);
  }

  /**
   * Sets to 0 seven fields of module 00000001: columns 001 and 002 of rows 014 and 015, and
   * columns 001, 005 and 006 of row 018, all of which liquidaComponente computes after its module
   * loop. It then calls eliminaQuadroRigaColonna for a fixed set of row and column pairs of this
   * quadro.
   */
  @Override
  protected void preliquidaComponente() {

    inserisciCampo("RM01400100000001", 0.0);
    inserisciCampo("RM01400200000001", 0.0);
    inserisciCampo("RM01500100000001", 0.0);
    inserisciCampo("RM01500200000001", 0.0);
    inserisciCampo("RM01800100000001", 0.0);
    inserisciCampo("RM01800500000001", 0.0);
    inserisciCampo("RM01800600000001", 0.0);

    // The row/column pairs differ per row: column 004 for rows 020-022 and 030-032, columns 005,
    // 007 and 008 for row 024, and column 005 for rows 033 and 034.
    doc.dich.eliminaQuadroRigaColonna(quadro, "020", "004");
    doc.dich.eliminaQuadroRigaColonna(quadro, "021", "004");
    doc.dich.eliminaQuadroRigaColonna(quadro, "022", "004");
    doc.dich.eliminaQuadroRigaColonna(quadro, "024", "005");
    doc.dich.eliminaQuadroRigaColonna(quadro, "024", "007");
    doc.dich.eliminaQuadroRigaColonna(quadro, "024", "008");

    doc.dich.eliminaQuadroRigaColonna(quadro, "030", "004");
    doc.dich.eliminaQuadroRigaColonna(quadro, "031", "004");
    doc.dich.eliminaQuadroRigaColonna(quadro, "032", "004");

    doc.dich.eliminaQuadroRigaColonna(quadro, "033", "005");
    doc.dich.eliminaQuadroRigaColonna(quadro, "034", "005");

  }

  /**
   * A loop over every module checks rows 001-034 and gathers totals across modules. After it, rows
   * 014, 015, 018, 028 and 029 of module 00000001 are written and compared. The two Sezione
   * helpers run last.
   */
  @Override
  protected void liquidaComponente() {

    // comodo is scratch space reassigned before each use in every row block.
    double comodo = 0;
    // impostaDovutaCFC sums column 006 of row 017 across all modules as a long and is written to
    // 018001 after the loop.
    long impostaDovutaCFC = 0;
    // These three accumulators collect over all modules and rows 001-012, then feed 014001, 015001
    // and 015002.
    double reddito_tass_sep = 0;
    double reddito_tass_ord = 0;
    double ritenute_tass_ord = 0;
    // imponibile and lorda are read for each row 017 from fixed RN keys of module 00000001, not
    // from this quadro.
    double imponibile, lorda;

    // Ciclo di tutti i moduli del quadro
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      // Every key built in this iteration ends with the module string derived from indmod.
      String modulo = Util.formNum(8, indmod);

      // These computed columns are set to 0 first for each module and overwritten only when their
      // row exists below.
      inserisciCampo(quadro + "012005" + modulo, 0.0);
      inserisciCampo(quadro + "013002" + modulo, 0.0);
      inserisciCampo(quadro + "017003" + modulo, 0.0);
      inserisciCampo(quadro + "017006" + modulo, 0.0);

      // Righi RM001 - RM002
      for (int indriga = 1; indriga <= 2; indriga++) {
        // Rows 001 and 002 get identical checks; the loop only builds the three-digit row code.
        String riga = Util.formNum(3, indriga);
        // All checks of a row are skipped when esisteQuadroRigaModello is false for that row and
        // module.
        if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
          // Controllo presenza colonna 001
          if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");

          // Controllo presenza colonna 002
          if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");

          // Controllo presenza colonna 003
          if (!doc.dich.esisteCampo(quadro + riga + "003" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "003" + modulo, "", "");

          // Controllo presenza colonna 004
          if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "004" + modulo, "", "");

          // Colonna 003 <= colonna 004
          if (L(quadro + riga + "003" + modulo) > L(quadro + riga + "004" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "4492", quadro + riga + "004" + modulo, "", "");

          // Colonna 005 <= colonna 006
          if (L(quadro + riga + "005" + modulo) > L(quadro + riga + "006" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "4493", quadro + riga + "006" + modulo, "", "");

          // Colonna 005 <= colonna 003
          if (L(quadro + riga + "005" + modulo) > L(quadro + riga + "003" + modulo))
            DIA(d.getInf().CONFERMA, "4373", quadro + riga + "005" + modulo, "", "");

          // Colonna 006 <= colonna 004
          if (L(quadro + riga + "006" + modulo) > L(quadro + riga + "004" + modulo))
            DIA(d.getInf().CONFERMA, "4373", quadro + riga + "006" + modulo, "", "");

          // Senza colonne 006 e 007 il reddito e' a tassazione separata
          if (!doc.dich.esisteCampo(quadro + riga + "006" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "007" + modulo))
            reddito_tass_sep += L(quadro + riga + "003" + modulo);

          // Con colonna 007 il reddito e' a tassazione ordinaria
          if (doc.dich.esisteCampo(quadro + riga + "007" + modulo)) {
            // With column 007, income 003 and withholding 005 go to the ordinary totals. With
            // neither 006 nor 007, 003 goes to the separate total. With only 006, the row adds to
            // neither.
            reddito_tass_ord += L(quadro + riga + "003" + modulo);
            ritenute_tass_ord += L(quadro + riga + "005" + modulo);
          }
        }
      }
      // Righi RM003 - RM007
      for (int indriga = 3; indriga <= 7; indriga++) {
        String riga = Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
          // Controllo presenza colonna 001
          if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");

          // Controllo presenza colonna 002
          if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");

          // Controllo presenza colonna 003, salvo codice C in colonna 001
          if (!doc.dich.esisteCampo(quadro + riga + "003" + modulo)
            && !S(quadro + riga + "001" + modulo).equals("C"))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "003" + modulo, "", "");

          // Colonna 004 <= colonna 003
          if (L(quadro + riga + "004" + modulo) > L(quadro + riga + "003" + modulo))
            DIA(4, "4373", quadro + riga + "004" + modulo, "", "");

          // Senza colonne 004 e 005 il reddito e' a tassazione separata
          if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "005" + modulo))
            reddito_tass_sep += L(quadro + riga + "003" + modulo);

          // Con colonna 005 il reddito e' a tassazione ordinaria
          if (doc.dich.esisteCampo(quadro + riga + "005" + modulo)) {
            // With column 005, income 003 and withholding 004 go to the ordinary totals. With
            // column 004 but no 005, the row adds to neither total.
            reddito_tass_ord += L(quadro + riga + "003" + modulo);
            ritenute_tass_ord += L(quadro + riga + "004" + modulo);
          }
        }
      }

      // Rigo RM008
      if (doc.dich.esisteQuadroRigaModello(quadro + "008" + modulo)) {
        // Controllo presenza colonna 001
        if (!doc.dich.esisteCampo(quadro + "008" + "001" + modulo))
          DIA(d.getInf().CONFERMA, "1016", quadro + "008" + "001" + modulo, "", "");

        // Controllo presenza colonna 002
        if (!doc.dich.esisteCampo(quadro + "008" + "002" + modulo))
          DIA(d.getInf().CONFERMA, "1016", quadro + "008" + "002" + modulo, "", "");

        // Controllo presenza colonna 003
        if (!doc.dich.esisteCampo(quadro + "008" + "003" + modulo))
          DIA(d.getInf().CONFERMA, "1016", quadro + "008" + "003" + modulo, "", "");

        // Tassazione ordinaria se presente la colonna 004
        if (!doc.dich.esisteCampo(quadro + "008" + "004" + modulo))
          reddito_tass_sep += L(quadro + "008" + "003" + modulo);
        else reddito_tass_ord += L(quadro + "008" + "003" + modulo);
      }

      // Rigo RM009
      String riga = "009";
      // Row 009 requires only column 001, reported at the WARNING_CONTROLLI level. Column 002 then
      // decides whether 001 goes to the separate or the ordinary total.
      if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
        // Controllo presenza colonna 001
        if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
          DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "001" + modulo, "", "");

        // Tassazione ordinaria se presente la colonna 002
        if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
          reddito_tass_sep += L(quadro + riga + "001" + modulo);
        else reddito_tass_ord += L(quadro + riga + "001" + modulo);
      }

      // Righi RM010 - RM011
      for (int indriga = 10; indriga <= 11; indriga++) {
        // riga, first set for row 009, is reused by every later row block of the module, so each
        // block reassigns it before building keys.
        riga = Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
          // Controllo presenza colonna 001
          if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");

          // Controllo presenza colonna 002
          if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");

          // Colonna 003 <= colonna 002
          if (L(quadro + riga + "003" + modulo) > L(quadro + riga + "002" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "4441", quadro + riga + "003" + modulo, "", "");

          // Colonna 004 <= colonna 002
          if (L(quadro + riga + "004" + modulo) > L(quadro + riga + "002" + modulo))
            DIA(d.getInf().CONFERMA, "4373", quadro + riga + "004" + modulo, "", "");

          // Reddito al netto della colonna 003
          comodo = (L(quadro + riga + "002" + modulo) - L(quadro + riga + "003" + modulo));
          // The net 002 - 003, floored at 0, feeds only the separate total. With column 005 the
          // gross 002 goes to the ordinary total instead. For example, 002 = 3000 and 003 = 500
          // add 2500 to separate when 004 and 005 are absent, or 3000 to ordinary when 005 exists.
          if (comodo < 0) comodo = 0;
          if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "005" + modulo))
            reddito_tass_sep += comodo;

          // Con colonna 005 il reddito e' a tassazione ordinaria
          if (doc.dich.esisteCampo(quadro + riga + "005" + modulo)) {
            reddito_tass_ord += L(quadro + riga + "002" + modulo);
            ritenute_tass_ord += L(quadro + riga + "004" + modulo);
          }
        }
      }

      // Rigo RM012
      if (doc.dich.esisteQuadroRigaModello(quadro + "012" + modulo)) {
        // Controllo presenza colonna 001
        if (!doc.dich.esisteCampo(quadro + "012" + "001" + modulo))
          DIA(d.getInf().CONFERMA, "1016", quadro + "012" + "001" + modulo, "", "");

        // Controllo presenza colonna 002
        if (!doc.dich.esisteCampo(quadro + "012" + "002" + modulo))
          DIA(d.getInf().CONFERMA, "1016", quadro + "012" + "002" + modulo, "", "");

        // Controllo presenza colonna 003
        if (!doc.dich.esisteCampo(quadro + "012" + "003" + modulo))
          DIA(d.getInf().CONFERMA, "1016", quadro + "012" + "003" + modulo, "", "");

        // Controllo presenza colonna 004, salvo presenza della colonna 006
        if (!doc.dich.esisteCampo(quadro + "012" + "004" + modulo)
          && !doc.dich.esisteCampo(quadro + "012" + "006" + modulo))
          DIA(d.getInf().CONFERMA, "1016", quadro + "012" + "004" + modulo, "", "");

        // Calcolo colonna 5
        comodo = Math.round(D(quadro + "012" + "003" + modulo)
        * D(quadro + "012" + "004" + modulo) / 100);
        // Example: 003 = 10000 and 004 = 26 give round(2600) = 2600 for column 005.
        inserisciCampo(quadro + "012005" + modulo, comodo);
        // Con colonna 006 la differenza e' solo segnalata
        int rcAppo = d.getInf().CONFERMA;
        // With column 006 present, a 1018 mismatch on column 005 is raised at WARNING_CONTROLLI
        // instead of CONFERMA. Row 012 never adds to the separate total.
        if (doc.dich.esisteCampo(quadro + "012" + "006" + modulo))
          rcAppo = d.getInf().WARNING_CONTROLLI;

        if (Math.abs(D(quadro + "012005" + modulo) - comodo) > 1)
          DIA(rcAppo, "1018", quadro + "012005" + modulo, S(quadro + "012005" + modulo), comodo);

        // Con colonna 006 il reddito e' a tassazione ordinaria
        if (doc.dich.esisteCampo(quadro + "012" + "006" + modulo))
          reddito_tass_ord += L(quadro + "012003" + modulo);
      }

      // Rigo RM013
      if (doc.dich.esisteQuadroRigaModello(quadro + "013" + modulo)) {
        // Controllo presenza colonna 001
        if (!doc.dich.esisteCampo(quadro + "013" + "001" + modulo))
          DIA(d.getInf().CONFERMA, "1016", quadro + "013" + "001" + modulo, "", "");

        // Calcolo colonna 002
        comodo = Math.round(D(quadro + "013" + "001" + modulo) * 0.125);
        // Example: column 001 = 8000 gives round(8000 * 0.125) = 1000 for column 002.
        inserisciCampo(quadro + "013002" + modulo, comodo);
        if (Math.abs(D(quadro + "013002" + modulo) - comodo) > 1)
          DIA(d.getInf().CONFERMA, "1018", quadro + "013002" + modulo, S(quadro + "013002"
            + modulo), comodo);
      }

      // Rigo RM016
      if (doc.dich.esisteQuadroRigaModello(quadro + "016" + modulo)) {
        // Controllo presenza colonna 001
        if (!doc.dich.esisteCampo(quadro + "016" + "001" + modulo))
          DIA(d.getInf().CONFERMA, "1016", quadro + "016" + "001" + modulo, "", "");

        // Colonna 002 <= colonna 001
        if (D(quadro + "016" + "002" + modulo) > D(quadro + "016" + "001" + modulo))
          DIA(d.getInf().WARNING_CONTROLLI, "4501", quadro + "016" + "002" + modulo, "", "");
      }

      // Rigo RM017
      if (doc.dich.esisteQuadroRigaModello(quadro + "017" + modulo)) {
        // Controllo presenza colonna 001
        if (!doc.dich.esisteCampo(quadro + "017" + "001" + modulo))
          DIA(d.getInf().CONFERMA, "1016", quadro + "017" + "001" + modulo, "", "");

        // Controllo presenza colonna 002
        if (!doc.dich.esisteCampo(quadro + "017" + "002" + modulo))
          DIA(d.getInf().CONFERMA, "1016", quadro + "017" + "002" + modulo, "", "");

        // Because the rate comes from RN004001 and RN005001, it depends on what those fields hold
        // when this row is processed, and every module with row 017 gets the same rate.
        imponibile = D("RN00400100000001");
        lorda = D("RN00500100000001");
        double aliquota = 0;
        // With imponibile 0 or negative the rate stays 0 and is raised to 27 below. For example,
        // 50000 and 15000 give 30, while 50000 and 10000 give 20, which is raised to 27.
        if (imponibile > 0) aliquota = (lorda / imponibile) * 100;
        // Aliquota media del quadro RN, non inferiore al 27%
        aliquota = Math.max(27, aliquota);
        // Rounded to two decimals and passed through Util.format before being written to column
        // 003.
        aliquota = Util.arrotondaDecimali(aliquota, 2);

        inserisciCampo(quadro + "017003" + modulo, Util.format(aliquota));

        // A column 003 below 27 raises 1012 and skips the difference check. Otherwise a difference
        // above 1 point raises 1018.
        if (D(quadro + "017003" + modulo) < 27)
          DIA(d.getInf().CONFERMA, "1012", quadro + "017003" + modulo, S(quadro + "017003"
            + modulo), aliquota);
        else if (Math.abs(D(quadro + "017003" + modulo) - aliquota) > 1)
          DIA(d.getInf().CONFERMA, "1018", quadro + "017003" + modulo, S(quadro + "017003"
            + modulo), aliquota);

        // Calcolo imposta lorda
        comodo = (D(quadro + "017002" + modulo) * D(quadro + "017003" + modulo)) / 100;
        // Example: 002 = 20000 with a rate of 30 gives 6000. No rounding is applied to column 004.
        inserisciCampo(quadro + "017004" + modulo, comodo);

        if (Math.abs(D(quadro + "017004" + modulo) - comodo) > 1)
          DIA(d.getInf().CONFERMA, "1018", quadro + "017004" + modulo, S(quadro + "017004"
            + modulo), comodo);

        // Colonna 005 non superiore all'imposta di colonna 004
        if (D(quadro + "017005" + modulo) > D(quadro + "017004" + modulo))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "017005" + modulo, S(quadro + "017005"
            + modulo), D(quadro + "017004" + modulo));

        // Calcolo colonna 6
        comodo = D(quadro + "017004" + modulo) - D(quadro + "017005" + modulo);
        // Column 006 is 004 minus 005, floored at 0, and unlike most computed columns it must
        // match exactly.
        if (comodo < 0) comodo = 0;

        inserisciCampo(quadro + "017006" + modulo, comodo);

        if (D(quadro + "017006" + modulo) != comodo)
          DIA(d.getInf().CONFERMA, "1018", quadro + "017006" + modulo, S(quadro + "017006"
            + modulo), comodo);

        // Column 006, read through L, is added to impostaDovutaCFC for each module with row 017.
        impostaDovutaCFC += L(quadro + "017006" + modulo);
      }

      // Rigo RM023
      riga = "023";
      // rcAppo sets the level only for code 4324: BLOCCANTE_NO_BP normally, or the numeric level 4
      // when ASSISTENZA is true. A missing A01 and the 003/004 clash always use BLOCCANTE_NO_BP.
      int rcAppo = d.getInf().BLOCCANTE_NO_BP;
      // Livello della segnalazione 4324 in assistenza
      if (d.getInf().ASSISTENZA) rcAppo = 4;

      if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
        // Controllo presenza colonna A01
        String codice = quadro + riga + "A01" + modulo;
        // The value of column A01 is itself used as a quadro name and looked up with
        // doc.esisteQuadro.
        if (!doc.dich.esisteCampo(codice))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
        else {
          // Il quadro indicato in colonna A01 deve essere presente
          if (!doc.esisteQuadro(S(codice))) DIA(rcAppo, "4324", codice, S(codice), "");
        }
        // Colonne 003 e 004 alternative
        codice = quadro + riga + "003" + modulo;
        // Columns 003 and 004 together raise 4091 on column 003; having neither is accepted.
        if (doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(quadro + riga + "004" + modulo))
          DIA(d.getInf().BLOCCANTE_NO_BP, "4091", codice, "", "");

      }

      // Rigo RM024
      riga = "024";
      if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
        // Controllo presenza colonna 001
        String codice = quadro + riga + "001" + modulo;
        if (!doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
        // Controllo presenza colonna 002
        codice = quadro + riga + "002" + modulo;
        if (!doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
        // Controllo presenza colonna 003
        codice = quadro + riga + "003" + modulo;
        if (!doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
        // Calcolo colonna 005
        codice = quadro + riga + "005" + modulo;
        // Example: 002 = 5000 and 004 = 20 give 1000 for column 005, with no rounding.
        comodo = (D(quadro + riga + "002" + modulo) * D(quadro + riga + "004" + modulo)) / 100;
        inserisciCampo(codice, comodo);
        if (Math.abs(D(codice) - comodo) > 1) DIA(d.getInf().CONFERMA, "1018", codice, S(codice),
            comodo);
        // Imposta a debito o a credito nelle colonne 007 e 008
        comodo = L(quadro + riga + "005" + modulo) - L(quadro + riga + "006" + modulo);
        // Column 005 minus 006, cast to long, is passed with the keys of columns 007 and 008 to
        // SezioneImpostaDebitoCredito, whose liquida call completes the row. For example, 1000 -
        // 1200 passes -200.
        Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro + riga + "007"
        + modulo, quadro + riga + "008" + modulo, (long) comodo);
        sez.liquida();
      }

      // Rigo RM025
      if (doc.dich.esisteQuadroRigaModello(quadro + "025" + modulo)) {
        // Runs only when row 025 exists for this module, and uses the same module suffix for all
        // its keys.
        liquidaTFR(modulo);
      }

      // Rigo RM026
      riga = "026";
      {
        // Calcolo colonna 002
        comodo = Math.round(D(quadro + riga + "001" + modulo) * 0.20);
        // This block runs for every module whether or not row 026 exists. For example, 001 = 1234
        // gives round(246.8) = 247 in column 002.
        inserisciCampo(quadro + riga + "002" + modulo, comodo);

        if (Math.abs(D(quadro + riga + "002" + modulo) - comodo) > 1)
          DIA(d.getInf().CONFERMA, "1018", quadro + riga + "002" + modulo, S(quadro + riga + "002"
            + modulo), comodo);
      }

      // Rigo RM027
      riga = "027";
      {
        // Column 004 is set to 0 first and recomputed only when row 027 exists.
        inserisciCampo(quadro + riga + "004" + modulo, 0.0);

        if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
          // Controllo presenza colonna 001
          if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");

          // Controllo presenza colonna 002
          if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");

          // Colonna 003 non inferiore alla colonna 002
          if (D(quadro + riga + "003" + modulo) < D(quadro + riga + "002" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "4456", quadro + riga + "003" + modulo, "", "");

          // Calcolo colonna 004
          comodo = Math.round(D(quadro + riga + "002" + modulo) * 0.20);
          // Example: 002 = 4000 gives 800. Column 003 must be at least column 002, or 4456 is
          // raised at BLOCCANTE_NO_BP.
          inserisciCampo(quadro + riga + "004" + modulo, comodo);

          if (Math.abs(D(quadro + riga + "004" + modulo) - comodo) > 1)
            DIA(d.getInf().CONFERMA, "1018", quadro + riga + "004" + modulo, S(quadro + riga
              + "004" + modulo), comodo);
        }
      }

      // Righi RM033 - RM034
      for (int indriga = 33; indriga <= 34; indriga++) {
        riga = Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
          // Colonne 001 e 002 alternative, una delle due obbligatoria
          String codice = quadro + riga + "001" + modulo;
          // Exactly one of columns 001 and 002 must be present: neither raises 1016 and both raise
          // 4092, each on column 001.
          if (!doc.dich.esisteCampo(codice) && !doc.dich.esisteCampo(quadro + riga + "002" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
          if (doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(quadro + riga + "002" + modulo))
            DIA(d.getInf().BLOCCANTE_NO_BP, "4092", codice, "", "");

          codice = quadro + riga + "003" + modulo;
          if (!doc.dich.esisteCampo(codice)) DIA(d.getInf().CONFERMA, "1016", codice, "", "");
          codice = quadro + riga + "004" + modulo;
          if (!doc.dich.esisteCampo(codice)) DIA(d.getInf().CONFERMA, "1016", codice, "", "");
          codice = quadro + riga + "005" + modulo;
          double imposta = 0;
          // Base amount: with 001 present it is 76% of 001, or 40% when 008 is also present. With
          // only 002 it is 10% of 002 when 008 is absent; otherwise it stays 0.
          if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)) {
            if (!doc.dich.esisteCampo(quadro + riga + "008" + modulo))
              imposta = D(quadro + riga + "001" + modulo) * 0.76;
            else imposta = D(quadro + riga + "001" + modulo) * .40;
          } else if (!doc.dich.esisteCampo(quadro + riga + "008" + modulo))
            imposta = D(quadro + riga + "002" + modulo) * .10;
          // Worked example: 001 = 10000, no 008, 003 = 50 and 004 = 6 give 7600 / 100 * 50 / 100 *
          // 6 / 12 = 19.
          comodo = Math.round(imposta / 100
          * D(quadro + riga + "003" + modulo) / 100 * D(quadro + riga + "004" + modulo) / 12);

          // With both 002 and 008 present the result is the fixed amount 34, replacing the formula
          // even when 001 is also present.
          if (doc.dich.esisteCampo(quadro + riga + "002" + modulo)
            && doc.dich.esisteCampo(quadro + riga + "008" + modulo))
            comodo = 34;

          inserisciCampo(codice, comodo);
          controllaMoltiplicazione(codice, comodo, d.getInf().CONFERMA);

          // Colonna 007 tra 0 e 200 esclusi con colonna 001 presente e 008 assente
          codice = quadro + riga + "007" + modulo;
          // Applies only with 001 present and 008 absent, and fires for values strictly between 0
          // and 200, such as 150; 0 and 200 both pass.
          if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "008" + modulo)) {
            if (L(codice) > 0 && L(codice) < 200)
              DIA(d.getInf().CONFERMA, "4186", codice, S(codice));
          }
        }
      }
    }
    // Written once, after all modules, into module 00000001. The comparisons in this part use
    // exact inequality with no tolerance.
    inserisciCampo(quadro + "014001" + "00000001", reddito_tass_sep);

    if (L(quadro + "014001" + "00000001") != reddito_tass_sep)
      DIA(d.getInf().CONFERMA, "1018", quadro + "014001" + "00000001", S(quadro + "014001"
        + "00000001"), reddito_tass_sep);

    // Example: a separate total of 12345 gives round(2469.0) = 2469 for column 014002.
    comodo = Math.round(L(quadro + "014001" + "00000001") * 0.20);
    inserisciCampo(quadro + "014002" + "00000001", comodo);

    if (L(quadro + "014002" + "00000001") != comodo)
      DIA(d.getInf().CONFERMA, "1018", quadro + "014002" + "00000001", S(quadro + "014002"
        + "00000001"), comodo);

    inserisciCampo(quadro + "015001" + "00000001", reddito_tass_ord);
    inserisciCampo(quadro + "015002" + "00000001", ritenute_tass_ord);

    if (L(quadro + "015001" + "00000001") != reddito_tass_ord)
      DIA(d.getInf().CONFERMA, "1018", quadro + "015001" + "00000001", S(quadro + "015001"
        + "00000001"), reddito_tass_ord);

    if (L(quadro + "015002" + "00000001") != ritenute_tass_ord)
      DIA(d.getInf().CONFERMA, "1018", quadro + "015002" + "00000001", S(quadro + "015002"
        + "00000001"), ritenute_tass_ord);

    // Imposta CFC dovuta (somma delle colonne 006 del rigo RM017)

    inserisciCampo(quadro + "018001" + "00000001", impostaDovutaCFC);
    if (D(quadro + "018001" + "00000001") != impostaDovutaCFC)
      DIA(d.getInf().CONFERMA, "1018", quadro + "018001" + "00000001", S(quadro
          + "018001" + "00000001"), impostaDovutaCFC);

    double credito = 0.0, debito = 0.0;
    // The balance is 001 - 002 + 003 - 004. A positive result becomes debito; zero or negative
    // becomes credito as its absolute value. For example, 500 - 200 + 0 - 400 = -100 gives credito
    // 100 and debito 0.
    comodo = D(quadro + "018001" + "00000001") - D(quadro + "018002" + "00000001")
    + D(quadro + "018003" + "00000001") - D(quadro + "018004" + "00000001");
    if (comodo > 0) {
      debito = comodo;
    }
    else {
      credito = Math.abs(comodo);
    }
    inserisciCampo(quadro + "018005" + "00000001", debito);
    inserisciCampo(quadro + "018006" + "00000001", credito);

    if (D(quadro + "018005" + "00000001") != debito)
      DIA(d.getInf().CONFERMA, "1018", quadro + "018005" + "00000001", S(quadro + "018005"
        + "00000001"), debito);

    if (D(quadro + "018006" + "00000001") != credito)
      DIA(d.getInf().CONFERMA, "1018", quadro + "018006" + "00000001", S(quadro + "018006"
        + "00000001"), credito);

    // [DICH : RM028006] Somma delle colonne 003 e 005
    String riga = "028";
    // Column 006 of row 028 is 003 + 005. The StringBuilder keys match those built by
    // concatenation elsewhere, and a mismatch here is raised at BLOCCANTE_NO_BP.
    String codice = quadro + riga + "006" + "00000001";
    comodo = D(new StringBuilder(String.valueOf(quadro)).append(riga).append("003")
    .append("00000001").toString());
    comodo += D(new StringBuilder(String.valueOf(quadro)).append(riga).append("005")
    .append("00000001").toString());
    inserisciCampo(codice, comodo);
    if (D(codice) != comodo) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);

    // [DIA : RM029005] Differenza tra colonne 003 e 004, non negativa
    riga = "029";
    codice = quadro + riga + "005" + "00000001";
    comodo = D(new StringBuilder(String.valueOf(quadro)).append(riga).append("003")
    .append("00000001").toString());
    comodo -= D(new StringBuilder(String.valueOf(quadro)).append(riga).append("004")
    .append("00000001").toString());

    // Example: 003 = 300 and 004 = 500 give -200, which is floored to 0 for column 005 of row 029.
    if (comodo < 0) comodo = 0;
    inserisciCampo(codice, comodo);

    if (D(codice) != comodo) DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);

    // Rivalutazione terreni e partecipazioni a fondi di investimento immobiliare
    Sezione sez = new SezioneRivalutazioneTerreni(d, doc, quadro, getNumMaxMod(), 20, 22);
    // Both Sezione helpers run after all module processing. Each receives the module count and its
    // integer arguments as written.
    sez.liquida();
    sez = new SezioneImpostaPartecipazioneFondoInvestimentoImmobiliare(d, doc, quadro,
        getNumMaxMod(), 30);
    sez.liquida();

  }

  /**
   * Passes d, doc, the fixed quadro code RM and the quadro to liquidate to the Quadro constructor.
   */
  public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, "RM", quadroDaLiquidare);
  }
}
