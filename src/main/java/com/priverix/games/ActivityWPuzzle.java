/*
 * Builds a 10 by 10 word search: onCreate blanks the letter grid, places each word of WORDS at a
 * random start running right, down or down-right, fills the remaining blanks with random capital
 * letters, then draws one TextView per letter. Touches are turned into grid coordinates using the
 * cell size measured after layout, and a drag collects letters into selection while
 * startRow/startCol and endRow/endCol track its two ends. On release the collected string is
 * checked against WORDS; a match is painted green along the line between the ends, anything else
 * has its blue marks cleared.
 */
package com.priverix.games;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActivityWPuzzle extends AppCompatActivity {
    /**
     * A space marks a free cell; canPlace and fillRandomLetters treat only spaces as empty, so
     * clearGrid must run first to replace the array's default '\0' values.
     */
    private char[][] letters = new char[10][10]; // Grid of letters
    private TextView[][] cells = new TextView[10][10]; // Cells for letters
    private List<String> foundWords = new ArrayList<>(); // List to store found words
    private StringBuilder selection = new StringBuilder(); // Selected letters
    /**
     * Shared by every cell listener, so one drag sets them and highlightWord reads them after the
     * finger lifts.
     */
    private int startRow, startCol, endRow, endCol; // Start and end cells
    private boolean selecting = false; // Flag to start selection
    /**
     * Set by measureCells once layout has run; onTouch divides by them, so they must hold real
     * sizes before a touch is handled.
     */
    private int cellWidth, cellHeight; // Cell dimensions
    private static final String[] WORDS = {"LOVE", "HOPE", "FAITH", "GRACE", "PEACE"};

    private boolean canPlace(String word, int row, int col, int dRow, int dCol) {
        int len = word.length();
        // Rejects a word that would run past index 9: FAITH (5 letters) going right from column 6
        // needs 6 + 5 = 11 > 10 and is refused, while from column 5 it fills columns 5 to 9.
        if ((dRow == 0 && dCol == 1 && col + len > 10) ||
                (dRow == 1 && dCol == 0 && row + len > 10) ||
                (dRow == 1 && dCol == 1 && (row + len > 10 || col + len > 10))) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            char cell = letters[row + i * dRow][col + i * dCol];
            // A cell already holding the same letter is accepted, so two words may cross where
            // their letters agree.
            if (cell != ' ' && cell != word.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private void placeWord(String word, int row, int col, int dRow, int dCol) {
        for (int i = 0; i < word.length(); i++) {
            letters[row + i * dRow][col + i * dCol] = word.charAt(i);
        }
    }

    private void placeWords() {
        List<String> words = new ArrayList<>();
        for (String word : WORDS) {
            words.add(word);
        }

        Random random = new Random();
        for (String word : words) {
            boolean placed = false;
            // Each failed try draws a new direction and start; a word is written only once
            // canPlace accepts the spot.
            while (!placed) {
                int direction = random.nextInt(3); // 0: horizontal, 1: vertical, 2: diagonal
                int row = random.nextInt(10);
                int col = random.nextInt(10);

                int dRow = 0, dCol = 0;
                if (direction == 0 && canPlace(word, row, col, 0, 1)) { // Horizontal
                    dRow = 0;
                    dCol = 1;
                    placed = true;
                } else if (direction == 1 && canPlace(word, row, col, 1, 0)) { // Vertical
                    dRow = 1;
                    dCol = 0;
                    placed = true;
                } else if (direction == 2 && canPlace(word, row, col, 1, 1)) { // Diagonal
                    dRow = 1;
                    dCol = 1;
                    placed = true;
                }

                if (placed) {
                    placeWord(word, row, col, dRow, dCol);
                }
            }
        }
    }

    private void fillRandomLetters() {
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (letters[i][j] == ' ') {
                    // nextInt(26) yields 0 to 25, so the letter ranges from 'A' to 'Z'.
                    letters[i][j] = (char) ('A' + random.nextInt(26)); // Random uppercase letter
                }
            }
        }
    }

    private void buildGrid(GridLayout gridLayout) {
        gridLayout.removeAllViews();
        gridLayout.setColumnCount(10);
        gridLayout.setRowCount(10);
        // Every cell is a tenth of the width the grid has, so a touch maps to the cell under it.
        int cellSize = (getResources().getDisplayMetrics().widthPixels - 2 * ((View) gridLayout.getParent()).getPaddingLeft()) / 10;

        for (int row = 0; row < 10; row++) {
            for (int col = 0; col < 10; col++) {
                TextView cell = new TextView(this);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                // Only the width is fixed here; the height follows the text and padding, which is
                // why cellHeight is measured rather than taken as cellSize.
                params.width = cellSize;
                cell.setLayoutParams(params);
                cell.setTextSize(18);
                cell.setText(String.valueOf(letters[row][col]));
                cell.setPadding(8, 8, 8, 8);
                cell.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                cell.setBackgroundResource(android.R.drawable.edit_text);
                // The background's own side padding would leave no room for a letter in a tenth.
                cell.setPadding(0, cell.getPaddingTop(), 0, cell.getPaddingBottom());

                // Use touch event
                cell.setOnTouchListener(new CellTouchListener(row, col));

                // Cells are kept by grid position so any listener can recolor any cell, not just
                // the one it is attached to.
                cells[row][col] = cell;
                gridLayout.addView(cell);
            }
        }
        // Measure cell dimensions
        gridLayout.post(() -> measureCells());
    }


    /**
     * One listener per cell, built with that cell's grid position, because MotionEvent coordinates
     * are relative to the view that received the down event and later moves keep going to that
     * view.
     */
    private class CellTouchListener implements View.OnTouchListener {
        private final int row, col;

        CellTouchListener(int row, int col) {
            this.row = row;
            this.col = col;
        }

        private boolean isInBounds(int row, int col) {
            return row >= 0 && row < 10 && col >= 0 && col < 10;
        }

        private boolean isValidCell(int row, int col) {
            // A move still inside the last added cell is not valid, so the same letter is not
            // appended on every move event within one cell.
            return isInBounds(row, col) && (row != endRow || col != endCol);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();

            // Calculate row and column based on touch coordinates
            int x = (int) event.getX();
            int y = (int) event.getY();
            // With 100-pixel cells, a drag that began on cell (2,3) and is now at y = 250, x = -30
            // maps to row 2 + 2 = 4 and column 3 + floorDiv(-30, 100) = 3 - 1 = 2; floorDiv rounds
            // negatives down so a point above or left of the origin lands in the previous cell.
            int touchRow = row + Math.floorDiv(y, cellHeight);
            int touchCol = col + Math.floorDiv(x, cellWidth);

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (isInBounds(touchRow, touchCol)) {
                        // Both ends start on the touched cell, so a selection of one letter has
                        // equal ends.
                        startRow = endRow = touchRow;
                        startCol = endCol = touchCol;
                        selection.setLength(0); // Clear previous selection
                        selection.append(letters[startRow][startCol]);
                        selecting = true;
                        cells[startRow][startCol].setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (selecting && isInBounds(touchRow, touchCol)) {
                        // Only add valid cells to the selection
                        if (isValidCell(touchRow, touchCol)) {
                            selection.append(letters[touchRow][touchCol]);
                            cells[touchRow][touchCol].setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                            endRow = touchRow;
                            endCol = touchCol;
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (selecting) {
                        selecting = false;
                        if (selection.length() > 0) {
                            String selectedWord = selection.toString();
                            // Letters are compared in the order they were dragged, so a listed
                            // word traced backwards does not match.
                            if (isListedWord(selectedWord)) {
                                // Highlight word and add to found words
                                highlightWord(selectedWord);
                                foundWords.add(selectedWord);
                            } else {
                                // Reset cells if not a listed word
                                resetHighlights();
                            }
                        }
                    }
                    break;
            }
            // Returning true consumes the down event, which keeps the following move and up events
            // coming to this listener.
            return true;
        }
    }

    private boolean isListedWord(String word) {
        for (String listedWord : WORDS) {
            if (listedWord.equals(word)) {
                return true;
            }
        }
        return false;
    }

    private void highlightWord(String word) {
        int wordLength = word.length();
        // The step comes from the two ends: FAITH dragged from (2,1) to (6,5) gives (6-2)/4 = 1
        // and (5-1)/4 = 1, a down-right line. Every word in WORDS has at least four letters, so
        // wordLength - 1 is never zero here.
        int rowStep = (endRow - startRow) / (wordLength - 1);
        int colStep = (endCol - startCol) / (wordLength - 1);

        for (int i = 0; i < wordLength; i++) {
            int row = startRow + i * rowStep;
            int col = startCol + i * colStep;
            cells[row][col].setBackgroundColor(getResources().getColor(android.R.color.holo_green_light));
        }
    }

    private void resetHighlights() {
        for (int row = 0; row < 10; row++) {
            for (int col = 0; col < 10; col++) {
                // Only cells whose background is a ColorDrawable in the selection blue are reset;
                // green cells of found words keep their color, and untouched cells still carry the
                // edit_text drawable and are skipped.
                if (cells[row][col].getBackground() instanceof ColorDrawable &&
                        ((ColorDrawable) cells[row][col].getBackground()).getColor() == getResources().getColor(android.R.color.holo_blue_light)) {
                    // Transparent replaces the edit_text drawable, so a reset cell no longer shows
                    // that background.
                    cells[row][col].setBackgroundColor(getResources().getColor(android.R.color.transparent));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wpuzzle);

        GridLayout gridLayout = findViewById(R.id.gridLayout);
        TextView wordsToFindTextView = findViewById(R.id.wordsToFind);

        // Clear the grid and place words
        clearGrid();
        // Words go in before the random fill so fillRandomLetters only fills the spaces they
        // leave; in the other order canPlace would find no free cell for a word.
        placeWords();
        fillRandomLetters();

        // Build the grid with listeners
        buildGrid(gridLayout);

        // Set up the word list
        String wordsText = String.join(", ", WORDS);
        wordsToFindTextView.setText(wordsText);
    }

    private void clearGrid() {
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                letters[i][j] = ' ';
            }
        }
    }

    private void measureCells() {
        // Cell (0,0) stands for every cell, since each gets the same width and the same text and
        // padding setup; this runs through post so the cells have been laid out and report real
        // sizes.
        cellWidth = cells[0][0].getWidth();
        cellHeight = cells[0][0].getHeight();
    }
}
