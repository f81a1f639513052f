/*
 * Holds a report layout: Field collections for the column, row and data areas, the column and row
 * dimension strings, and two flags that turn on row totals and a column total row. Sorted getters
 * copy an area or dimension set into a new list and sort it by natural order, leaving the stored
 * collection untouched. Add methods create a set when a setter left the field null.
 */
package com.privevel.avp.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Report implements Serializable {
    private static final long serialVersionUID = -2160825969332072280L;

    /**
     * When true, ReportHTMLView adds a total row at the bottom; rowAggregation adds a total column
     * per data field.
     */
    private boolean columnAggregation;
    private boolean rowAggregation;
    private Collection columnArea = new HashSet();
    private Collection rowArea = new HashSet();
    private Collection dataArea = new HashSet();
    /**
     * Dimension strings hold one '#'-separated segment per area field, as ReportHTMLView splits
     * them; the set keeps each combination once.
     */
    private Collection columnDimension = new HashSet();
    private Collection rowDimension = new HashSet();

    public boolean isColumnAggregation() {
        return columnAggregation;
    }

    public void setColumnAggregation(boolean columnAggregation) {
        this.columnAggregation = columnAggregation;
    }

    public boolean isRowAggregation() {
        return rowAggregation;
    }

    public void setRowAggregation(boolean rowAggregation) {
        this.rowAggregation = rowAggregation;
    }

    public Collection getColumnArea() {
        return columnArea;
    }

    public List getSortedColumnArea() {
        // A fresh list on each call, so callers may reorder it without touching columnArea.
        List list = new ArrayList(columnArea);
        Collections.sort(list);
        return list;
    }

    public void setColumnArea(Collection columnArea) {
        // Stores the given collection itself, not a copy, so later changes by the caller show up
        // here; null is replaced by a new set on the next add.
        this.columnArea = columnArea;
    }

    public void addColumnField(Field field) {
        if( columnArea == null )
            columnArea = new HashSet();
        columnArea.add(field);
    }

    public Collection getRowArea() {
        return rowArea;
    }

    public List getSortedRowArea() {
        List list = new ArrayList(rowArea);
        Collections.sort(list);
        return list;
    }

    public void setRowArea(Collection rowArea) {
        this.rowArea = rowArea;
    }

    public void addRowField(Field field) {
        if( rowArea == null )
            rowArea = new HashSet();
        rowArea.add(field);
    }

    public Collection getDataArea() {
        return dataArea;
    }

    public List getSortedDataArea() {
        List list = new ArrayList(dataArea);
        Collections.sort(list);
        return list;
    }

    public void setDataArea(Collection dataArea) {
        this.dataArea = dataArea;
    }

    public void addDataField(Field field) {
        if( dataArea == null )
            dataArea = new HashSet();
        dataArea.add(field);
    }

    public Collection getColumnDimension() {
        return columnDimension;
    }

    /**
     * Returns the sorted list; strings sort by character, so "10" comes before "9".
     */
    public Collection getSortedColumnDimension() {
        List list = new ArrayList(columnDimension);
        Collections.sort(list);
        return list;
    }

    public void setColumnDimension(Collection columnDimension) {
        this.columnDimension = columnDimension;
    }

    public void addColumnDimension(String dimension) {
        // Null and empty strings are dropped, but a string of spaces is still added because
        // isEmpty does not trim.
        if( StringUtils.isEmpty(dimension) )
            return;
        // Only reached after a setter stored null; the new LinkedHashSet keeps insertion order,
        // unlike the initial HashSet.
        if( columnDimension == null )
            columnDimension = new LinkedHashSet();
        columnDimension.add(dimension);
    }

    public Collection getRowDimension() {
        return rowDimension;
    }

    public Collection getSortedRowDimension() {
        List list = new ArrayList(rowDimension);
        Collections.sort(list);
        return list;
    }

    public void setRowDimension(Collection rowDimension) {
        this.rowDimension = rowDimension;
    }

    public void addRowDimension(String dimension) {
        if( StringUtils.isEmpty(dimension) )
            return;
        if( rowDimension == null )
            rowDimension = new LinkedHashSet();
        rowDimension.add(dimension);
    }

}
