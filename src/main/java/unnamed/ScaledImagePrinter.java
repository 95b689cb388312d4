/*
 * Prints the current view as one page, scaled into a region given as percentages of the sheet.
 * printWithSettings renders the view into the off-screen image held in buffer, stores the
 * placement settings, and starts a printer job with this object as its Printable. The printing
 * system then calls print, which works out the target rectangle and draws the buffer into it.
 * print relies on buffer and the percent fields being set first.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

public class ScaledImagePrinter implements Printable
{
    public ViewContainer view;
    public Image buffer;
    public int shrinkToFit; // non-zero: fill the area without keeping the aspect ratio

    /**
     * These are percentages of the sheet for the left edge, top edge, width and height. print
     * clamps them to 0..100 and may overwrite them.
     */
    public int leftPercent;
    public int topPercent;
    public int widthPercent;
    public int heightPercent;

    public ScaledImagePrinter(ViewContainer view)
    {
        this.view = view;
    }

    public int print(Graphics graphics, PageFormat format, int page)
    {
        Paper    paper = format.getPaper();

        // The full sheet size is rebuilt on the assumption that the imageable area is centered,
        // with equal margins on both sides.
        double paperWidth = paper.getImageableX() * 2 + paper.getImageableWidth();
        double paperHeight = paper.getImageableY() * 2 + paper.getImageableHeight();

        int imageLeft;
        int imageTop;
        imageLeft = (int) (format.getImageableX());
        imageTop = (int) (format.getImageableY());

        // A copy of the format gets a paper that can print on the whole sheet, so every call (the
        // printing system calls print more than once a page) starts from the job's margins. The
        // original margins are kept in imageLeft and imageTop.
        format = (PageFormat)format.clone();
        paper = new Paper();
        paper.setSize(paperWidth, paperHeight);
        paper.setImageableArea(0.0, 0.0, paperWidth, paperHeight);
        format.setPaper(paper);

        // Only page 0 exists.
        if (page >= 1)
            return Printable.NO_SUCH_PAGE;
        // Without a rendered buffer, the page is reported as existing but left blank.
        if (buffer == null)
            return Printable.PAGE_EXISTS;

        int nativePageWidth = view.model.box.drawingWidth();//绘制画面的宽度
        int nativePageHeight = view.model.box.drawingHeight();//绘制画面的高度

        // Out-of-range percentages fall back to 0. The origin is then pulled back so that the
        // region stays on the sheet; for example, left 70 with width 40 becomes left 60.
        if(leftPercent>100 || leftPercent <0) leftPercent = 0;
        if(topPercent>100 || topPercent <0) topPercent = 0;
        if(widthPercent>100 || widthPercent <0) widthPercent = 0;
        if(heightPercent>100 || heightPercent <0) heightPercent = 0;
        if(leftPercent+widthPercent>100) leftPercent = 100 - widthPercent;
        if(topPercent+heightPercent>100) topPercent = 100 - heightPercent;

        double availableWidth = format.getImageableWidth();
        double availableHeight = format.getImageableHeight();
        int left = (int)(availableWidth * leftPercent/100);
        int top = (int)(availableHeight * topPercent/100);

        // A region that starts inside the printer margin is moved onto the margin, and the usable
        // size shrinks by twice the overlap so the far side keeps the same inset. Example: left 0,
        // margin 36 and width 612 give 540.
        if(left < imageLeft )
        {
            availableWidth -= 2*(imageLeft - left);
            left = imageLeft;
        }
        if(top < imageTop )
        {
            availableHeight -= 2*(imageTop - top);
            top = imageTop;
        }
        int width;
        int height;
        // Explicit width and height percentages win. Otherwise the area left after leftPercent and
        // topPercent margins on both sides is used, stretched when shrinkToFit is non-zero and
        // kept at the aspect ratio when it is zero.
        if (widthPercent!=0 && heightPercent != 0)
        {
            width = (int)(availableWidth * widthPercent / 100);
            height = (int)(availableHeight * heightPercent / 100);
        }
        else if (shrinkToFit != 0)
        {
            // A margin of 50% or more on each side would leave no width or height, so it is
            // dropped to 0.
            if (leftPercent >= 50) leftPercent = 0;
            if (topPercent >= 50) topPercent = 0;
            width = (int)(availableWidth * (100 - 2* leftPercent) / 100);
            height = (int)(availableHeight * (100 - 2* topPercent) / 100);
        }
        else
        {
            if (leftPercent >= 50) leftPercent = 0;
            if (topPercent >= 50) topPercent = 0;
            width = (int)(availableWidth * (100 - 2* leftPercent) / 100);
            height = (int)(availableHeight * (100 - 2* topPercent) / 100);

            // The smaller scale wins. Example: 500x600 into native 800x600 gives 0.625 < 1, so
            // height becomes 600*500/800 = 375.
            if ((double)width/nativePageWidth < (double)height/nativePageHeight)
                height = nativePageHeight * width / nativePageWidth;
            else
                width = nativePageWidth * height / nativePageHeight;
        }

        int right = left + width;
        int bottom = top + height;

        // Draws the whole native drawing, from 0,0 to its width and height, into the computed
        // rectangle, and drawImage scales it to fit.
        graphics.drawImage(buffer, left, top,
                             right, bottom,
                             0, 0,
                             nativePageWidth, nativePageHeight,
                             null);
        return (Printable.PAGE_EXISTS);
    }

    public void printWithSettings(int leftPercent, int topPercent,
                                           int widthPercent, int heightPercent,
                                           int shrinkToFit)
    {
        Box box = view.model.box;
        // buffer matches the native drawing size, which print then uses as its source rectangle.
        buffer  = view.createBuffer(box.drawingWidth(), box.drawingHeight());
        Graphics bg = buffer.getGraphics();

        view.paintView(bg);
        bg.drawImage(buffer,
					 0, 0,
					 box.drawingWidth(), box.drawingHeight(),
					 0, 0,
					 box.drawingWidth(), box.drawingHeight(),
					 null);
        bg.dispose();

        // print reads these fields each time it is called, so they have to be set before job.print
        // below.
        this.leftPercent = leftPercent;
        this.topPercent = topPercent;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        this.shrinkToFit = shrinkToFit;

        try
        {
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPrintable(this);
            job.setJobName(view.model.title);//画面显示名
            // No print dialog is shown before this call. The job goes to its current printer, and
            // print is called back from here.
            job.print();
        }
        catch (PrinterException pe)
        {
            // Printer failures are only written to standard error; the caller is not told.
            pe.printStackTrace();
        }
    }
}
