/*
 * Groups leaf balloons by single-link distance: two balloons share a cluster when a chain of
 * balloons joins them and no step is longer than the given distance. It builds a full matrix of
 * pairwise distances, sorts each row's indexes by distance, and walks those rows depth-first to
 * collect clusters as sets of indexes. The sets are then mapped back to balloons. A one-balloon
 * cluster stays a leaf. A larger one is aggregated with the first zoom level at which
 * re-clustering its members with a halved distance splits it. Time and memory grow with the square
 * of the balloon count, and the zoom search repeats that work for each level.
 */
package com.yandex.dalveto.androidapp.tasks.reserved;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapLeafBalloon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

/**
 * Класс, создающий кластеры из заданий.
 * Кластер - это группа заданий, находящихся на заданном расстоянии друг от друга.
 * Кластеры из нескольких заданий собираются в {@link MapLeafBalloonAggregator}.
 */
public class BalloonsClusterizer {

    /**
     * Only static methods are used, so no instances are made.
     */
    private BalloonsClusterizer() {

    }

    /**
     * Группирует задания в кластеры: одиночные задания остаются как есть, остальные агрегируются.
     */
    public static <T extends RandomAccess & List<MapLeafBalloon>> List<MapBalloon> clusterize(@NonNull T balloons, final double distance, final double minZoom, final double maxZoom) {
        // The index sets refer to positions in balloons, which is why random access is required.
        final List<Set<Integer>> clusters = clusterize(balloons, distance);
        List<ArrayList<MapLeafBalloon>> leafsClusters = zipWithLeafs(clusters, balloons);
        List<MapBalloon> result = wrapToBallons(leafsClusters, distance, minZoom, maxZoom);
        return result;
    }

    private static <T extends RandomAccess & List<MapLeafBalloon>> List<Set<Integer>> clusterize(@NonNull T balloons, double distance) {

        double[][] distances = calcDistances(balloons);
        int[][] indexedDistances = createIndexesSortedByDistance(distances, balloons.size());
        return collectClusters(distances, indexedDistances, balloons.size(), distance);
    }

    /**
     * Leaves inside a cluster come out in the HashSet's iteration order, not necessarily in input
     * order.
     */
    static <T extends RandomAccess & List<MapLeafBalloon>> List<ArrayList<MapLeafBalloon>> zipWithLeafs(List<Set<Integer>> clusters, T balloons) {
        List<ArrayList<MapLeafBalloon>> leafsClusters = new ArrayList<>(clusters.size());
        for (Set<Integer> clusterIndexes : clusters) {
            ArrayList<MapLeafBalloon> leafCluster = new ArrayList<>(clusterIndexes.size());
            for (Integer index : clusterIndexes) {
                leafCluster.add(balloons.get(index));
            }
            leafsClusters.add(leafCluster);
        }
        return leafsClusters;
    }

    static List<MapBalloon> wrapToBallons(List<ArrayList<MapLeafBalloon>> leafsClusters, double distance, final double minZoom, final double maxZoom) {
        List<MapBalloon> result = new ArrayList<>(leafsClusters.size());
        for (ArrayList<MapLeafBalloon> splittingCluster : leafsClusters) {
            // Empty clusters add nothing; collectClusters only returns non-empty ones.
            if (splittingCluster.size() == 1) {
                result.add(splittingCluster.get(0));
            } else if (splittingCluster.size() > 1) {
                result.add(aggregate(splittingCluster, distance, minZoom, maxZoom));
            }
        }
        return result;
    }

    private static MapBalloon aggregate(ArrayList<MapLeafBalloon> aggregation, double borback, double minZoom, double maxZoom) {
        final double zoom = findSplittingZoomOrNaN(aggregation, borback, minZoom, maxZoom);
        return MapLeafBalloonAggregator.consume(aggregation, zoom);
    }

    /**
     * Ищет первый уровень приближения, на котором кластер распадается: с каждым уровнем
     * расстояние кластеризации уменьшается вдвое. Возвращает NaN, если до maxZoom кластер не распался.
     */
    static double findSplittingZoomOrNaN(ArrayList<MapLeafBalloon> aggregation, double distance, double minZoom, double maxZoom) {
        // Example: distance 8, minZoom 10 and maxZoom 12 try distance 4 at zoom 11 and 2 at zoom
        // 12; if the members split at 4, the result is 11. When maxZoom is below minZoom + 1 the
        // loop never runs and NaN is returned.
        double d = distance / 2;
        for (double curZoom = minZoom + 1; curZoom <= maxZoom; curZoom++) {
            int clusterCount = clusterize(aggregation, d).size();
            if (clusterCount > 1) {
                return curZoom;
            }
            d = d / 2;
        }
        return Double.NaN;
    }

    /**
     * Евклидово расстояние между двумя заданиями в координатах долготы и широты.
     */
    static double calcDistance(MapLeafBalloon mvb1, MapLeafBalloon mvb2) {
        // Coordinates are treated as plane values, so the result is in degrees, the same units as
        // the threshold it is compared with.
        return StrictMath.sqrt(StrictMath.pow(mvb1.getLongitude() - mvb2.getLongitude(), 2) + StrictMath.pow(mvb1.getLatitude() - mvb2.getLatitude(), 2));
    }

    /**
     * Матрица попарных расстояний между заданиями.
     * Она симметрична, поэтому нижний треугольник копируется из верхнего.
     */
    static <T extends RandomAccess & List<MapLeafBalloon>> double[][] calcDistances(T balloons) {
        double[][] result = new double[balloons.size()][balloons.size()];
        for (int row = 0; row < balloons.size(); ++row) {
            MapLeafBalloon mvb1 = balloons.get(row);
            for (int col = 0; col < balloons.size(); ++col) {
                MapLeafBalloon mvb2 = balloons.get(col);
                if (row == col) {
                    result[row][col] = 0;
                } else if (row > col) {
                    // Row col was filled before this row, so the mirrored cell already holds its
                    // distance.
                    result[row][col] = result[col][row];
                } else {
                    result[row][col] = calcDistance(mvb1, mvb2);
                }
            }
        }
        return result;
    }

    static int[][] createIndexesSortedByDistance(double[][] distances, int length) {
        int[][] distancesIndexes = new int[length][];
        for (int ballonIndex = 0; ballonIndex < length; ++ballonIndex) {
            // Boxed Integer indexes are needed to sort with a comparator.
            Integer[] anotherBallonIndexes = newArrayWithIndexes(length);
            final double[] distance = distances[ballonIndex];
            // Arrays.sort on objects is stable, so equal distances keep ascending index order; a
            // row with distances 0, 5, 2 becomes 0, 2, 1.
            Arrays.sort(anotherBallonIndexes, (Integer e1, Integer e2) -> Double.compare(distance[e1], distance[e2]));
            distancesIndexes[ballonIndex] = toPrimitives(anotherBallonIndexes);
        }
        return distancesIndexes;
    }

    /**
     * Собирает кластеры: каждое ещё не посещённое задание начинает новый кластер.
     */
    static List<Set<Integer>> collectClusters(double[][] distances, int[][] indexedDistances, int clustSize, double distance) {
        List<Set<Integer>> clusters = new ArrayList<>();
        Set<Integer> visited = new HashSet<>();
        for (int balloonIdx = 0; balloonIdx < clustSize; ++balloonIdx) {
            Set<Integer> cluster = new HashSet<>(); // use Set to remove duplicates

            collectCluster(indexedDistances, distances, balloonIdx, cluster, visited, distance);
            // For a balloon already placed in an earlier cluster, the set stays empty and is
            // dropped.
            if (!cluster.isEmpty()) {
                clusters.add(cluster);
            }
        }
        return clusters;
    }

    // Соседи отсортированы по расстоянию, поэтому обход прекращается на первом слишком далёком.
    static void collectCluster(int[][] indexedDistances, double[][] distances, int index, Set<Integer> result, Set<Integer> processedIndexes, double distance) {
        // The visited check keeps a balloon from joining two clusters and ends the recursion,
        // whose depth can reach the cluster size.
        if (!processedIndexes.contains(index)) {
            processedIndexes.add(index);
            result.add(index);
            // Position 0 is skipped because it holds a distance-0 entry, which for a balloon alone
            // at its point is the balloon itself.
            for (int toIdx = 1; toIdx < indexedDistances[index].length; ++toIdx) {
                int idx = indexedDistances[index][toIdx];
                // Members already collected are skipped without a distance check, so the break
                // only happens on an uncollected neighbour beyond the threshold; since the row is
                // sorted, all later ones are at least as far.
                if (!result.contains(idx)) {
                    if (distances[index][idx] <= distance) {
                        collectCluster(indexedDistances, distances, idx, result, processedIndexes, distance);
                    } else {
                        break;
                    }
                }
            }
        }
    }

    private static Integer[] newArrayWithIndexes(int count) {
        Integer[] distancesIndexes = new Integer[count];
        for (int i = 0; i < count; ++i) {
            distancesIndexes[i] = i;
        }
        return distancesIndexes;
    }

    private static int[] toPrimitives(Integer[] anotherBallonIndexes) {
        int[] distancesIndexes = new int[anotherBallonIndexes.length];
        for (int i = 0; i < anotherBallonIndexes.length; ++i) {
            distancesIndexes[i] = anotherBallonIndexes[i];
        }
        return distancesIndexes;
    }
}
