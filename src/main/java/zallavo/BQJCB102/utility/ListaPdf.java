/*
 * Draws a captioned bulleted list into a tagged PDF and shares the page cursor in
 * PlainToPDFConverter.DocumentInfo with the caller. draw opens a list structure item, writes the
 * caption, then writes each label/value row as a list item and closes the list. Page breaks go
 * through PlainToPDFConverter.addPage. Every step writes the new vertical position back into
 * documentInfo.pageY, which drops as content is added.
 */
package zallavo.BQJCB102.utility;

import com.pdflib.pdflib;

import java.util.List;

public class ListaPdf {

    private RigaPdf caption;

    private List<RigaPdf> items;

    public ListaPdf (RigaPdf caption, List<RigaPdf> items) {
        this.caption = caption;
        this.items = items;
    }

    protected double draw(pdflib p,String fontNameRegular,String fontNameBold,PlainToPDFConverter.DocumentInfo documentInfo)
            throws Exception {
        // The list item stays open until the caption and all rows are drawn, so they nest inside
        // it in the structure tree.
        int idList = p.begin_item("L", "ListNumbering=Disc ");

        documentInfo.pageY = addCaption(p,caption,PlainToPDFConverter.defaultX,fontNameRegular,fontNameBold,documentInfo);
        if(caption.getBookmark()!=null && !caption.getBookmark().isEmpty()){
            // The bookmark points at the list structure item, not at a position on the page.
            p.create_bookmark(caption.getBookmark(), "item=" + idList);
        }

        documentInfo.pageY = addListItems(p,items,PlainToPDFConverter.defaultX,fontNameRegular,fontNameBold,documentInfo);
        p.end_item(idList);

        final int spaziaturaPixel = 16;
        // Leaves a 16-unit gap below the list before the caller's next content.
        return documentInfo.pageY - spaziaturaPixel;
    }

    private double addListItems(pdflib p, List<RigaPdf> items, double x,String fontNameRegular,String fontNameBold,PlainToPDFConverter.DocumentInfo documentInfo) throws Exception {
        for (RigaPdf rigaPdf : items) {
            // A new page starts once the cursor is at or below the bottom margin (y ≤ 50).
            if (documentInfo.pageY <= PlainToPDFConverter.maxY) {
                PlainToPDFConverter.addPage(p,documentInfo);
            }
            String label = rigaPdf.getText();
            String value = rigaPdf.getValue();
            int fontSize = PlainToPDFConverter.DEFAULT_FONT_SIZE;

            String options = " fontsize="+fontSize+" encoding=unicode leading=150% encoding=unicode textrendering=0 ";
            int idListitem = p.begin_item("LI","");
            double rowY = documentInfo.pageY;
            RigaPdf.drawTextFlow(p,x,rowY,fontSize,"Lbl", label+": ",label,false,"","fontname="+fontNameRegular+" "+options);
            // textx and texty give where the label text ended, so the bold value starts one font
            // size to the right of the label's last character.
            double currentX = p.get_option("textx", "");
            double currentY = p.get_option("texty", "");

            // etichetta lunga: il valore viene allineato all'ultima riga dell'etichetta
            if (label.length() > 110) {
                // At size 8 this puts the value 12 units above texty, which is one line at the
                // 150% leading.
                rowY = currentY + fontSize*1.5;
            }
            documentInfo.pageY = RigaPdf.drawTextFlow(p,currentX+fontSize,rowY,fontSize,"Lbl", value,value,false,"","fontname="+fontNameBold+" "+options);
            p.end_item(idListitem);
        }
        return documentInfo.pageY;
    }

    private double addCaption(pdflib p, RigaPdf caption, double x,String fontNameRegular,String fontNameBold,PlainToPDFConverter.DocumentInfo documentInfo) throws Exception {
        // The caption's text becomes the Title of its Caption structure element.
        int captionId = p.begin_item("Caption", "Title = {"+caption.getText()+"}");
        double newY = caption.draw(p,fontNameRegular,fontNameBold,x,documentInfo.pageY,"",false);
        p.end_item(captionId);
        return newY;
    }
}
